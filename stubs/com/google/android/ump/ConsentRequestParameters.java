// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): there is no consent
// server here; consent is reported as not required, so ads may be requested and no form is ever shown.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
