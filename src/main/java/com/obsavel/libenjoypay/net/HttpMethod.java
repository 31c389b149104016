/*
 * Builds and caches Retrofit instances per base URL and creates service proxies from them. create
 * checks the shared clients map and, on a miss, calls obtainRetrofit, which builds an OkHttp
 * client via obtainOkHttp, attaches a Gson converter and stores the result under that URL before
 * the proxy is made.
 */
package com.obsavel.libenjoypay.net;

import com.google.gson.Gson;
import com.obsavel.libenjoypay.net.interceptor.EncryptInterceptor;
import com.obsavel.libenjoypay.net.service.IEnPayService;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpMethod {
    public static final HttpMethod INSTANCE = new HttpMethod();

    /**
     * Static cache keyed by the exact base URL string, so URLs differing only by a trailing slash
     * get separate Retrofit instances.
     */
    private static final HashMap<String, Retrofit> clients = new HashMap<>();

    private HttpMethod() {
    }

    private final OkHttpClient obtainOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // log level: none, so request and response bodies stay out of the system log
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order added, so the logger sees each request before
        // EncryptInterceptor does and each response after it.
        builder.addInterceptor(logger);
        builder.addInterceptor(new EncryptInterceptor(true));
        OkHttpClient build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))\n            .addInterceptor(EncryptInterceptor(true))\n            .build()");
        return build;
    }

    public final HashMap<String, Retrofit> getClients() {
        return clients;
    }

    /**
     * @param baseUrl service's baseUrl
     */
    public final <SERVICE extends IEnPayService> SERVICE create(String baseUrl, Class<SERVICE> service) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Only the first call per URL builds a Retrofit; later calls reuse the cached one, so all
        // services created for a URL share one OkHttp client.
        if (getClients().get(baseUrl) == null) {
            obtainRetrofit(baseUrl);
        }

        // The Kotlin original was a reified inline function; from Java the service class is passed.
        return getClients().get(baseUrl).create(service);
    }

    /**
     * Builds a new Retrofit every time and overwrites any cached entry for the URL, so calling it
     * directly replaces what later create calls receive.
     */
    public final Retrofit obtainRetrofit(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);

        OkHttpClient client = obtainOkHttp();
        Objects.requireNonNull(client, "client == null");
        builder.client(client);

        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);

        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "retrofit");
        clients.put(baseUrl, retrofit);
        return retrofit;
    }
}
