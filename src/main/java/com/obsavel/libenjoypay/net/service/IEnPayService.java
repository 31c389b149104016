/*
 * Supplies the pay server's base URL, choosing the dev or production address from the EnjoyPay
 * config's debug flag on every call.
 */
package com.obsavel.libenjoypay.net.service;

import com.obsavel.libenjoypay.EnjoyPay;

public interface IEnPayService {
    Companion Companion_2 = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        // The pay server is not reachable here: its address is a setting (system properties
        // enjoypay.base_url / enjoypay.base_url.dev), by default a server on this machine.
        private static final String BASE_URL_LOCAL = "http://127.0.0.1:8090/zone/1.0.1/";
        /**
         * Both addresses are read once, when Companion is loaded; later changes to the system
         * properties are not seen.
         */
        private static final String BASE_URL_PRD = System.getProperty("enjoypay.base_url", BASE_URL_LOCAL);
        private static final String BASE_URL_DEV = System.getProperty("enjoypay.base_url.dev", BASE_URL_LOCAL);

        private Companion() {
            // prevent instantiation
        }

        public final String baseUrl() {
            return EnjoyPay.INSTANCE.getCONFIG().getDebugModel() ? BASE_URL_DEV : BASE_URL_PRD;
        }
    }
}
