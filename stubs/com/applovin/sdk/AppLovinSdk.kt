// Stand-in for the AppLovin SDK (com.applovin.sdk), which is not served here: it only keeps the settings.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {

    val settings = AppLovinSdkSettings()

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

class AppLovinSdkSettings {
    private var testDeviceAdvertisingIds = emptyList<String>()

    fun setTestDeviceAdvertisingIds(ids: List<String>) {
        // Only stored; AppLovin shows test ads on these devices.
        testDeviceAdvertisingIds = ids
    }
}
