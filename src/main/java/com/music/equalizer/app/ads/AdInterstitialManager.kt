/*
 * Loads an interstitial on demand and reports progress on adSubject; no ad is kept here, callers
 * get it from the Success state.
 */
package com.music.equalizer.app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.state.UiState

/**
 * One per app. showAd() reports Loading(true), then the loaded ad as Success, then Loading(false).
 */
class AdInterstitialManager(private val context: Context) {

    /**
     * A PublishSubject: only subscribers present at emission time see a state; nothing is
     * replayed.
     */
    val adSubject: PublishSubject<UiState<InterstitialAd>> = PublishSubject.create()

    fun showAd() {
        adSubject.onNext(UiState.Loading(true))
        // Only success is handled: on a failed load nothing follows Loading(true).
        InterstitialAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                adSubject.onNext(UiState.Success(interstitialAd))
                adSubject.onNext(UiState.Loading(false))
            }
        })
    }

    private companion object {
        const val AD_UNIT_ID = "test-interstitial-unit"
    }
}
