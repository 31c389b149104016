/*
 * Keeps one process-wide reporter. init and the setters store settings, each report method formats
 * an event and queues it, and flushEventReport drains the queue into the log. All shared state is
 * guarded by the instance lock. getUuid reads or makes the install id lazily, and the device
 * reports call it with create true.
 */
package com.obsavel.enjoystatisticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obsavel.enjoystatisticssdk.bean.FormatHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The statistics SDK, reporting locally: there is no statistics server, so every event is queued
 * in memory and {@link #flushEventReport()} writes the queue to the log (tag {@value #TAG}) and
 * empties it. The queue keeps at most {@value #MAX_PENDING} events; the oldest is dropped first.
 * In debug mode each event is also logged as it is queued.
 * <p>
 * The install UUID is kept in the shared preferences file {@value #PREFS_NAME} once
 * {@link #init(Context, int)} has given a context; before that it lives in memory only.
 */
public final class EnjoyStaInternal {

    private static final String TAG = "EnjoySta";
    private static final String PREFS_NAME = "enjoy_statistics";
    private static final String KEY_UUID = "uuid";
    private static final int MAX_PENDING = 200;

    private static final EnjoyStaInternal INSTANCE = new EnjoyStaInternal();

    private final List<String> pending = new ArrayList<>();
    private Context context;
    private int serverType;
    private boolean debug;
    private String channel = "";
    private String uuid;

    private EnjoyStaInternal() {
    }

    public static EnjoyStaInternal getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context and the server type (only echoed in the reports). Calling it
     * again replaces both.
     */
    public synchronized void init(Context ctx, int serverType) {
        if (ctx != null) {
            // A null ctx keeps the previous context. Otherwise the application context is
            // preferred, and the given context is kept when that is null.
            this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        this.serverType = serverType;
    }

    public synchronized void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void setRequestChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    /**
     * The UUID of this install. When none exists yet, {@code create} true makes and stores a
     * random one; false returns "".
     */
    public synchronized String getUuid(boolean create) {
        // Prefs are read only while no id is held in memory, so later calls return the cached
        // value without reading storage.
        if (uuid == null && context != null) {
            uuid = prefs().getString(KEY_UUID, null);
        }
        if (uuid == null) {
            if (!create) {
                // Nothing is cached on this path, so a later call with create true still makes an
                // id.
                return "";
            }
            uuid = UUID.randomUUID().toString();
            if (context != null) {
                // Only the call that makes the id writes it, and apply stores it asynchronously.
                prefs().edit().putString(KEY_UUID, uuid).apply();
            }
        }
        return uuid;
    }

    public void eventReportNormal(String event) {
        queue("event", "name=" + event);
    }

    public void eventReportActiveDevice() {
        queue("active_device", "uuid=" + getUuid(true));
    }

    public void eventRegisterDevice(String key) {
        queue("register_device", "uuid=" + getUuid(true) + ", key=" + key);
    }

    public void eventReportPurchase(String orderId, String productId, long price, String currency,
                                    String purchaseData) {
        queue("purchase", "orderId=" + orderId + ", productId=" + productId + ", price=" + price
                + ", currency=" + currency + ", data=" + purchaseData);
    }

    /**
     * Queues one report holding every purchase of the list; {@code flushNow} true flushes the
     * queue right after.
     */
    public void eventReportPurchaseHistory(ArrayList<FormatHistory> histories, String purchaseType,
                                           boolean flushNow) {
        // The list prints through ArrayList and FormatHistory toString, for example [{productId=a,
        // orderId=b, purchaseTime=1, purchaseToken=c}]. A null list prints as null.
        queue("purchase_history", "type=" + purchaseType + ", purchases=" + histories);
        if (flushNow) {
            // This flushes the whole queue, including earlier events, not just this report.
            flushEventReport();
        }
    }

    /** Writes every queued event to the log and empties the queue. */
    public void flushEventReport() {
        List<String> batch;
        synchronized (this) {
            // Copying and clearing happen under the lock and logging happens outside it. An event
            // queued meanwhile lands in the next batch, and no event is logged twice.
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (String event : batch) {
            Log.i(TAG, "report " + event);
        }
    }

    private void queue(String type, String detail) {
        String event;
        boolean logNow;
        synchronized (this) {
            // For example, queue("event", "name=open") with channel x and server 1 gives event
            // {name=open, channel=x, server=1, time=<millis>}.
            event = type + " {" + detail + ", channel=" + channel + ", server=" + serverType
                    + ", time=" + System.currentTimeMillis() + "}";
            // With 200 queued, the oldest is removed before the new one is added, so the size
            // stays at 200.
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            pending.add(event);
            logNow = debug;
        }
        if (logNow) {
            Log.d(TAG, "queued " + event);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
