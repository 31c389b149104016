package com.obsavel.libenjoypay.net.service;

import com.obsavel.libenjoypay.EnjoyPay;

public interface IEnPayService {
    Companion Companion_2 = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        private static final String BASE_URL_PRD = "https://prd.shop.example/zone/1.0.1/";
        private static final String BASE_URL_DEV = "https://dev.shop.example/zone/1.0.1/";

        private Companion() {
            // prevent instantiation
        }

        public final String baseUrl() {
            return EnjoyPay.INSTANCE.getCONFIG().getDebugModel() ? BASE_URL_DEV : BASE_URL_PRD;
        }
    }
}
