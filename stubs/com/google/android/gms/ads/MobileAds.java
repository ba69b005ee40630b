/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; no served version has this API).
 * No ad service here: every load fails as when offline, and nothing is ever shown. */
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration config) { configuration = config; }
}
