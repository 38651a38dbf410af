// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads

open class AdListener {
    /**
     * Only onAdLoaded; the library has more callbacks.
     */
    open fun onAdLoaded() {}
}
