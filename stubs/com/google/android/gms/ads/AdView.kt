// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), which is not served here:
// a plain TextView that reads "Ad" once a request is loaded into it.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    var adListener: AdListener? = null

    /** Shows "Ad" and then, posted, tells the listener set by that time that the ad loaded. */
    fun loadAd(request: AdRequest) {
        // The request is ignored and loading never fails, unlike the library.
        text = "Ad"
        post { adListener?.onAdLoaded() }
    }
}
