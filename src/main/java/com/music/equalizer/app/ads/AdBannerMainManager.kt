/*
 * Each createAdView call emits a fresh AdRequest on bannerSubject; only the latest is replayed to
 * new subscribers.
 */
package com.music.equalizer.app.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Feeds MainActivity's banner: each createAdView() emits a request for the activity to load.
 */
class AdBannerMainManager(context: Context) {

    // A BehaviorSubject keeps the last request, so a subscriber that arrives late still gets it.
    val bannerSubject: BehaviorSubject<AdRequest> = BehaviorSubject.create()

    @JvmField
    val adListener = object : AdListener() {
        override fun onAdLoaded() {
            Log.d("AdBannerMainManager", "main banner loaded")
        }
    }

    fun createAdView() {
        // Builds a request with no targeting extras.
        bannerSubject.onNext(AdRequest.Builder().build())
    }
}
