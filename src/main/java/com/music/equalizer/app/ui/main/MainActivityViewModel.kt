package com.music.equalizer.app.ui.main

import app.prefs.PresetStore
import viewbinding.BaseViewModel
import com.music.equalizer.app.ads.AdInterstitialManager
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    private val adInterstitialManager: AdInterstitialManager,
    private val sharedManager: PresetStore
): BaseViewModel() {

    /**
     * This is the interstitial manager's subject, passed through unchanged for the activity to
     * subscribe to.
     */
    val interstitialAds = adInterstitialManager.adSubject

    // The interstitials and the store's pro flag, for the drawer's vibrate switch.
    @JvmField val adsRepository = adInterstitialManager
    @JvmField val billingRepository = sharedManager

}
