// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial), which is
// not served here: every load succeeds, and show() only records that the ad was shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

class InterstitialAd private constructor() {

    /**
     * The library's InterstitialAd has no such property.
     */
    var isShown = false
        private set

    fun show(activity: Activity) {
        isShown = true
    }

    companion object {
        /** Hands a new ad to the callback, posted to the main thread. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // The ad unit id and request are ignored.
            Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(InterstitialAd()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    abstract fun onAdLoaded(interstitialAd: InterstitialAd)
}
