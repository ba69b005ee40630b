/*
 * Immutable value pairing a phone number with a credential and a flag for whether verification
 * completed automatically. Equality and hashing cover all three fields; both call methods on
 * mNumber and mCredential directly, so neither may be null.
 */
package app.ui;

import A5.w_2;

public final class PhoneVerification {
    public final boolean mIsAutoVerified;
    public final w_2 mCredential;
    public final String mNumber;

    public PhoneVerification(String number,
                                    w_2 credential,
                                    boolean autoVerified) {

        mNumber = number;
        mCredential = credential;
        mIsAutoVerified = autoVerified;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        if (o == null || PhoneVerification.class != o.getClass()) {
            return false;
        }
        final PhoneVerification that = (PhoneVerification) o;

        // Returns false as soon as the flag, the number or the credential differs; otherwise it
        // returns true.
        return this.mIsAutoVerified != that.mIsAutoVerified
                || !mNumber.equals(that.mNumber)
                || !mCredential.equals(that.mCredential) ? false : result;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with number hash 2, credential hash 5 and the flag
        // true, the result is 31*(31*2+5)+1 = 2078.
        int result = mNumber.hashCode();
        result = 31 * result + mCredential.hashCode();
        result = 31 * result + (this.mIsAutoVerified ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PhoneVerification{"
                + "mNumber='" + mNumber + '\''
                + ", mCredential=" + mCredential
                + ", mIsAutoVerified=" + mIsAutoVerified
                + '}';
    }
}
