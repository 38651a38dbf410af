// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Completes at once, with no mediation adapters. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back before returning; the library calls back asynchronously.
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }
}
