/*
 * Wraps one shared OkHttpClient with 15-second connect and read timeouts. post sends a JSON body
 * and returns the open Response; the caller passes that Response to unwrap, which closes it.
 * downloadBitmap does its fetch, decode and close in one call, and logs I/O failures instead of
 * throwing them.
 */
package com.lornelio.ads.internal.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lornelio.ads.internal.util.AdLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls to the ad server; callers run them on TaskExecutors threads.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * A single client is reused, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /** POSTs a JSON body. Throws IOException when the server cannot be reached. */
    public static Response post(String url, String body) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body, JSON))
                .build();
        // execute() blocks the calling thread until the response headers arrive or a timeout
        // throws an IOException.
        return client.newCall(request).execute();
    }

    /** The body of a successful response, or null for an HTTP error or an empty body. */
    public static String unwrap(Response response) throws IOException {
        // try-with-resources closes the response on every path, including the early null return,
        // which releases the connection.
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful() || body == null) {
                return null;
            }
            // string() reads the whole body into memory. An IOException thrown while reading
            // passes on to the caller.
            String text = body.string();
            return text.isEmpty() ? null : text;
        }
    }

    /** Downloads and decodes an image; null when it cannot be fetched or decoded. */
    public static Bitmap downloadBitmap(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream()) {
                // decodeStream returns null for data it cannot decode, and that null becomes the
                // result.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            AdLog.log("downloadBitmap failed " + url + ": " + e);
            return null;
        }
    }
}
