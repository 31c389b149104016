/*
 * A fixed set of error values passed to IAdListener.onAdError. The constructor is private, so only
 * these six shared instances exist, and callers can compare them by identity.
 */
package com.lornelio.ads;

/**
 * Why a material request gave no ads. The four server codes are the failStatus values that
 * AdMaterialLoader maps; the other two are the loader's own.
 */
public class AdError {
    public static final AdError ERROR_NO_OFFERS = new AdError(1001, "no offers");
    public static final AdError ERROR_SERVER_ERROR = new AdError(1002, "server error");
    public static final AdError ERROR_APPID_ERROR = new AdError(101001, "app id error");
    public static final AdError ERROR_APP_CLOSE_ERROR = new AdError(102002, "app closed");
    public static final AdError ERROR_PLACEMENTID_ERROR = new AdError(101003, "placement id error");
    public static final AdError ERROR_PLACEMENTID_CLOSE_ERROR = new AdError(102004, "placement closed");

    private final int code;
    private final String message;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // There are no getters, so toString is the only place where the code and message become
        // visible, for example "AdError{1001, no offers}".
        return "AdError{" + code + ", " + message + "}";
    }
}
