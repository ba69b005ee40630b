/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; no served version has this API).
 * No ad service here: every load fails as when offline, and nothing is ever shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) { super(context, null, 0); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs, 0); }
    public AdView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
