// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics.ktx), which are
// not served here.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Strings only; the library also accepts Long and Double.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
