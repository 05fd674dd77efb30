/* Stand-in for Google Mobile Ads (an ad service, not served here): called members only. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    /** Answers at once with a loaded ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }
}
