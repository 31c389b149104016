/*
 * Exposes the key_pay_type constant both directly on the interface and through a singleton
 * Companion holding the same value.
 */
package com.obsavel.libenjoypay.wrapper;

public interface IEnPayWrapper {
    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        public static final String KEY_PAY_TYPE = "key_pay_type";

        private Companion() {
            // prevent instantiation
        }
    }

    String KEY_PAY_TYPE = Companion.KEY_PAY_TYPE;
    Companion Companion_2 = Companion.$$INSTANCE;
}
