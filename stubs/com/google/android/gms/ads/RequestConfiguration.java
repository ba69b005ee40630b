/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; no served version has this API).
 * No ad service here: every load fails as when offline, and nothing is ever shown. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> ids) { testDeviceIds = ids; }

    public static class Builder {
        private List<String> ids = new ArrayList<>();
        public Builder setTestDeviceIds(List<String> ids) { this.ids = ids; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(ids); }
    }
}
