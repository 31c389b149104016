/*
 * Static one-line wrappers around framework calls, each passing its arguments straight through to
 * the platform method it names.
 */
package app.compat;

import android.app.job.JobInfo;
import android.app.job.JobServiceEngine;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.function.Supplier;

public abstract class CompatUtils {
	public static void newThreadLocal(final Supplier<?> supplier) {
		ThreadLocal.withInitial(supplier);
	}

	public static IBinder getBinder(JobServiceEngine jobServiceEngineImpl) {
		return jobServiceEngineImpl.getBinder();
	}

	/**
	 * Uses the Bundle-based query overload, which takes selection, sort and paging in queryArgs.
	 * The cancellation signal is null, so the query cannot be cancelled.
	 */
	public static Cursor queryWithBundle(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
		return contentResolver.query(uri, projection, queryArgs, null);
	}

	/**
	 * The flags select the receiver's export behaviour, for example whether other apps may send to
	 * it.
	 */
	public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
		context.registerReceiver(broadcastReceiver, intentFilter, flags);
	}

	/**
	 * Only senders that hold the Play billing library broadcast permission can reach this
	 * receiver. Because the scheduler is null, onReceive runs on the main thread.
	 */
	public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
		context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
	}

	/**
	 * colorMode is a bit field built from Configuration.COLOR_MODE_* masks. Assigning it replaces
	 * every bit, so no earlier bit is kept.
	 */
	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}

	public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
		builder.setRequiresStorageNotLow(required);
	}

	public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
		builder.setRequiresBatteryNotLow(required);
	}

	/**
	 * The service this starts must call startForeground soon after starting, or the system stops
	 * it and reports an error.
	 */
	public static void startForegroundService(Context context, Intent intent) {
		context.startForegroundService(intent);
	}
}
