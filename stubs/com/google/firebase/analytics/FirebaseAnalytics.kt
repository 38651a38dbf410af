// Stand-in for Firebase Analytics (com.google.firebase.analytics), which is not served here:
// events go to the log (tag "FirebaseAnalytics") instead of a server.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    /** Logs e.g. "VIBRATE_BTN {VibrateStateOnDrawer=true}". */
    fun logEvent(name: String, params: Bundle?) {
        // Values that are not strings print as null here.
        val contents = params?.keySet()?.joinToString(", ", "{", "}") { "$it=${params.getString(it)}" }
        Log.d("FirebaseAnalytics", "$name ${contents ?: "{}"}")
    }
}
