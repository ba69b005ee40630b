/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; no served version has this API).
 * No ad service here: every load fails as when offline, and nothing is ever shown. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
