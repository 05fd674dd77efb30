/* Stand-in for Google Mobile Ads (an ad service, not served here): called members only. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
