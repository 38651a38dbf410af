/*
 * Holds the settings screen's data: the preset list as LiveData, the stored custom theme, the pro
 * flag, and a sorted list of theme covers. The theme, the pro flag and the theme list are lazy and
 * computed once per ViewModel. Preset rows are built on demand from the current LiveData value.
 */
package com.music.equalizer.app.ui.main.settings

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.music.equalizer.app.ads.AdInterstitialManager
import com.music.equalizer.app.ads.SettingsPreferences
import app.presets.PresetItem
import app.theme.PresetModel
import app.theme.ThemeStyle
import theme.cover.ThemeCoverDTO
import ui.settings.base.ProLastComparator
import ui.settings.base.SelectedFirstComparator
import ui.settings.base.EffectsModel
import viewbinding.BaseViewModel

class SettingsViewModel(
    val settingsRepository: EffectsModel,
    @JvmField val adsRepository: AdInterstitialManager,
    val adBannerSettingsManager: SettingsPreferences
) : BaseViewModel() {

    val presets = MutableLiveData<List<PresetModel>>()
    /**
     * Same LiveData instance as presets, not a copy, so setting either updates observers of both.
     */
    @JvmField val savedPresets = presets
    val customTheme by lazy { settingsRepository.presetStore.getCustomTheme() }
    private val proVersion by lazy { settingsRepository.presetStore.isProVersion() }

    /**
     * sortedWith is stable, so the ProLastComparator order wins and items it ranks equal keep the
     * selected-first order. The third argument is true for every item when the user is not pro.
     */
    val themeItems: List<ThemeCoverDTO> by lazy {
        ThemeStyle.values().toList().map {
            ThemeCoverDTO(
                it,
                settingsRepository.presetStore.getCustomTheme() == it,
                !settingsRepository.presetStore.isProVersion()
            )
        }.sortedWith(SelectedFirstComparator()).sortedWith(ProLastComparator())
    }

    fun getPresetItems(context: Context): List<PresetItem> {
        val list = mutableListOf<PresetItem>()
        // If presets has no value yet, the result is an empty list. Every item gets the same
        // colour, resolved from the theme's colorDark through the given context.
        presets.value?.let { presetList ->
            list.addAll(presetList.map {
                PresetItem(
                    it.presetName,
                    ContextCompat.getColor(context, customTheme.colorModel.colorDark)
                )
            })

        }
        return list
    }

    fun isPro(): Boolean {
        return proVersion
    }

    fun isPurchased() = isPro()
}
