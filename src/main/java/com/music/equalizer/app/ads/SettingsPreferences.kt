/*
 * Each load call emits a fresh AdRequest on bannerPreferences; new subscribers get only the latest
 * one.
 */
package com.music.equalizer.app.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Feeds the settings screen's banner: each load() emits a request for the fragment to load.
 */
class SettingsPreferences(context: Context) {

    // Kept like the main banner's, since the fragment subscribes on the io scheduler.
    val bannerPreferences: BehaviorSubject<AdRequest> = BehaviorSubject.create()

    @JvmField
    val adListener = object : AdListener() {
        // Only logs a successful load; failures fall back to AdListener's empty defaults.
        override fun onAdLoaded() {
            Log.d("SettingsPreferences", "settings banner loaded")
        }
    }

    fun load() {
        // Builds a request with no targeting extras.
        bannerPreferences.onNext(AdRequest.Builder().build())
    }
}
