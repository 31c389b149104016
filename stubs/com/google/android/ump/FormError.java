// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): there is no consent
// server here; consent is reported as not required, so ads may be requested and no form is ever shown.
// A consent error; never produced here, since every request succeeds.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
