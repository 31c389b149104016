/*
 * The property is read on every call, so setting it while the app runs takes effect from the next
 * request onward.
 */
package com.lornelio.ads.internal.core;

/**
 * Address of the ad material server. The system property "lornelio.ads.base_url" overrides the
 * default, which points at this machine.
 */
public class UrlProvider {
    private static final String BASE_URL_LOCAL = "http://127.0.0.1:8091";

    public static String getBaseUrl() {
        return System.getProperty("lornelio.ads.base_url", BASE_URL_LOCAL);
    }
}
