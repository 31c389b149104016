// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): makes completed Tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    /** A Task that has already failed with the given exception. */
    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.fail(e);
        return task;
    }
}
