// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no config server is reached
// and the app sets no defaults, so every key answers the library's static default (false for booleans).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** No fetched value and no default exists for any key, so the answer is false. */
    public boolean getBoolean(String key) {
        return false;
    }
}
