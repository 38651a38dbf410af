// Stand-in for Google Mobile Ads' initialization types (com.google.android.gms.ads.initialization),
// which are not served here.
package com.google.android.gms.ads.initialization

/**
 * Has no initializationState, which the library's AdapterStatus has.
 */
class AdapterStatus(val description: String, val latency: Int)

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
