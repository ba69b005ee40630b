/* Stand-in for the User Messaging Platform consent SDK (com.google.android.ump; not served).
 * No consent service here: consent is answered as not required, so ads may be requested (and then
 * fail to load, see the Mobile Ads stand-in). No form is ever shown. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAge;

    ConsentRequestParameters(Builder builder) { underAge = builder.underAge; }

    public boolean isTagForUnderAgeOfConsent() { return underAge; }

    public static class Builder {
        boolean underAge;
        public Builder setTagForUnderAgeOfConsent(boolean tag) { underAge = tag; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
