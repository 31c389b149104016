/*
 * Every method ends in an android.util.Log call. The tag comes from tagOrDefault for the
 * string-tag methods or from tagOf for the category methods, and join builds the text of the
 * category methods. Only debug consults isEnabled, and it does so before formatting, so a disabled
 * category costs no string building here.
 */
package com.obsavel.libgeneral.log;

import android.util.Log;

/**
 * Static logging helpers on top of android.util.Log.
 * <ul>
 * <li>{@code b} and {@code g} log a message under the given tag, at DEBUG and INFO.</li>
 * <li>{@code f} and {@code e} log under the fixed tag {@value #DEFAULT_TAG}, at DEBUG and ERROR.</li>
 * <li>{@code debug} and {@code error} log under the category's name and join their parts with
 * spaces. {@code debug} prints only when that tag is loggable at DEBUG; {@code error} always
 * prints.</li>
 * </ul>
 * Null messages and parts are printed as "null".
 */
public final class EnToolLog {

    static final String DEFAULT_TAG = "EnToolLog";

    private EnToolLog() {
    }

    public static void b(String tag, String msg) {
        Log.d(tagOrDefault(tag), String.valueOf(msg));
    }

    public static void g(String tag, String msg) {
        Log.i(tagOrDefault(tag), String.valueOf(msg));
    }

    public static void f(String msg) {
        // f and e ignore categories, so they print whether or not any category is switched on.
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void debug(LogCategory category, Object... parts) {
        // The check comes before join, so the parts are not formatted when the tag is off. Work
        // done at the call site to compute the parts still happens.
        if (isEnabled(category)) {
            Log.d(tagOf(category), join(parts));
        }
    }

    public static void error(LogCategory category, Object... parts) {
        // Errors bypass isEnabled, so they print even when the category's debug output is off.
        Log.e(tagOf(category), join(parts));
    }

    /** Whether debug output of the category is switched on (its tag is loggable at DEBUG). */
    static boolean isEnabled(LogCategory category) {
        // On older Android versions Log.isLoggable throws for a tag longer than 23 characters, so
        // a category name has to stay within that; LC_STORE_DATA is 13.
        return Log.isLoggable(tagOf(category), Log.DEBUG);
    }

    private static String tagOf(LogCategory category) {
        // A null category falls back to DEFAULT_TAG, so it shares the tag and the switch of the
        // plain f and e messages.
        return category == null ? DEFAULT_TAG : category.name();
    }

    private static String tagOrDefault(String tag) {
        // An empty tag is replaced too; for example, b("", "x") logs "x" under EnToolLog.
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String join(Object[] parts) {
        // A null varargs array, as from debug(cat, (Object[]) null), prints "null". Calling
        // debug(cat) with no parts gives an empty array and an empty message.
        if (parts == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // The separator depends on the builder's length rather than the index. A first part
            // that prints as an empty string therefore leaves the second without a leading space,
            // so ("", "a") gives "a".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (part instanceof byte[]) {
                // Stored blobs can be large: print only their size.
                sb.append("byte[").append(((byte[]) part).length).append(']');
            } else {
                // append(Object) goes through String.valueOf, so null becomes "null" and arrays
                // other than byte[] print their type and hash.
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
