package com.obsavel.libenjoypay.net;

import com.google.gson.Gson;
import com.obsavel.libenjoypay.net.interceptor.EncryptInterceptor;
import com.obsavel.libenjoypay.net.service.IEnPayService;

import java.util.HashMap;
import java.util.Objects;

import l.t.c.j_2;

import o.m0.b_2;

import s.e0.a.a;
import s.z;

public final class HttpMethod {
    public static final HttpMethod INSTANCE = new HttpMethod();

    /**
     * Retrofit instances cached by baseUrl. An entry is replaced whenever obtainRetrofit runs
     * again for the same URL.
     */
    private static final HashMap<String, z> clients = new HashMap<>();

    private HttpMethod() {
    }

    private final o.z obtainOkHttp() {
        o.z.b_2 builder = new o.z.b_2();
        b_2 logger = new b_2();
        // log level: body
        logger.d = 4;
        // The logger is added first, so it sees the request before EncryptInterceptor and the
        // response after it.
        builder.a(logger);
        builder.a(new EncryptInterceptor(true));
        o.z build = new o.z(builder);
        j_2.d(build, "Builder()\n            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))\n            .addInterceptor(EncryptInterceptor(true))\n            .build()");
        return build;
    }

    public final HashMap<String, z> getClients() {
        return clients;
    }

    /**
     * @param baseUrl service's baseUrl
     */
    public final <SERVICE extends IEnPayService> SERVICE create(String baseUrl) {
        j_2.e(baseUrl, "baseUrl");
        // The client is built only on the first call for this baseUrl.
        if (getClients().get(baseUrl) == null) {
            obtainRetrofit(baseUrl);
        }

        // reified Kotlin inline function; not callable from Java
        j_2.h();
        // Throwing null raises a NullPointerException, so this method never returns. Only the
        // cache fill above takes effect.
        throw null;

    }

    /**
     * Always builds a new client and overwrites any cached one for baseUrl.
     */
    public final z obtainRetrofit(String baseUrl) {
        j_2.e(baseUrl, "baseUrl");
        z.b_2 builder = new z.b_2();
        builder.a(baseUrl);

        o.z client = obtainOkHttp();
        Objects.requireNonNull(client, "client == null");
        builder.b = client;

        Gson gson = new Gson();
        a converterFactory = new a(gson);
        builder.d.add(converterFactory);

        z retrofit = builder.b();
        j_2.d(retrofit, "retrofit");
        clients.put(baseUrl, retrofit);
        return retrofit;
    }
}
