/* Stand-in for the User Messaging Platform consent SDK (com.google.android.ump; not served).
 * No consent service here: consent is answered as not required, so ads may be requested (and then
 * fail to load, see the Mobile Ads stand-in). No form is ever shown. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure);
    boolean canRequestAds();
    int getConsentStatus();
    boolean isConsentFormAvailable();
    void reset();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }
}
