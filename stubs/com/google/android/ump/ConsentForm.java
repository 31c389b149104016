// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): there is no consent
// server here; consent is reported as not required, so ads may be requested and no form is ever shown.
// Only the dismissed-listener type is used by the callers.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
