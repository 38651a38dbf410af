/*
 * Keeps the equalizer screen's state in the repository's preset store and its shared preferences,
 * and exposes the on/off state and the selected preset as LiveData. Band levels are stored under
 * "STICK_VALUE_" plus the band index, and painted circle counts under
 * "VOLUME_PAINTED_CIRCLE_COUNT_" plus a key. The on/off flag "EQ_IS_ON" is read once at
 * construction. Calls to setEqOn then keep the preference, the store's in-memory eqOn and eqOnLive
 * in step.
 */
package com.music.equalizer.app.ui.main.equalizer

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.music.equalizer.app.ads.AdInterstitialManager
import equalizer.fragment.EqualizerModel
import kotlinx.coroutines.launch
import viewbinding.BaseViewModel

class EqualizerViewModel(private val equalizerRepository: EqualizerModel,private val adInterstitialManager: AdInterstitialManager) : BaseViewModel() {

    /**
     * Lazy, so the pro flag is read once per ViewModel; a purchase made later is not seen by
     * showAdIfNotPro until a new instance is created.
     */
    private val proVersion by lazy { equalizerRepository.presetStore.isProVersion() }
    private val themeStyle by lazy { equalizerRepository.presetStore.getCustomTheme() }
    val selectedPresetLive = MutableLiveData<String>()
    val eqOnLive = MutableLiveData<Boolean>()
    var counter: Int = 0
    val currentThemeStyle get() = this.themeStyle
    val repository get() = equalizerRepository
    val state get() = eqOnLive
    fun paintedCircleCount(key : String) = equalizerRepository.presetStore.preferences.getInt(
        "VOLUME_PAINTED_CIRCLE_COUNT_" + key, 0)

    fun getStickValue(index :Int) :Int{
        // Stored values are not cleared for "Flat", only hidden. For example,
        // saveEqualizerLevel(2, 5) followed by reset() makes index 2 read 0, and choosing another
        // preset makes it read 5 again.
        if (equalizerRepository.getCurrentPreset() == "Flat") {
            return 0
        } else {
            return equalizerRepository.presetStore.preferences.getInt(("STICK_VALUE_" + index), 0)
        }
    }

    fun getVolume(key: String) = equalizerRepository.presetStore.getVolume(key)

    // The reads above under the names the equalizer screen and its state observer call.
    fun getSavedVolumeStrength(key: String) = paintedCircleCount(key)

    fun getSavedValue(key: String) = paintedCircleCount(key)

    fun getEqualizerValue(index: Int) = getStickValue(index)

    fun getSavedVolume(key: String) = getVolume(key)

    fun saveVolumerDegree(key: String, radians: Double) = equalizerRepository.presetStore.setVolume(key, radians)

    fun savePaintedCounter(key: String, count: Int) = equalizerRepository.presetStore.setPaintedCircleCount(key, count)

    /**
     * Writes only the preference; the value is read back through getStickValue unless the preset
     * is "Flat".
     */
    fun saveEqualizerLevel(index: Int, value: Int) = equalizerRepository.presetStore.preferences.edit {
        putInt("STICK_VALUE_" + index, value)
    }

    // The switch state as text; anything but "true" (e.g. "null") is stored as off.
    fun saveCheckBoxStatus(status: String) = equalizerRepository.presetStore.preferences.edit {
        putBoolean("EQ_IS_ON", status.toBoolean())
    }

    init {
        viewModelScope.launch {
            // The store's in-memory eqOn is only the fallback for when the preference has never
            // been written.
            var isEqOn :Boolean = equalizerRepository.presetStore.eqOn
             eqOnLive.value = equalizerRepository.presetStore.preferences.getBoolean(
                 "EQ_IS_ON", isEqOn)
        }
    }

    fun selectPreset(presetName: String) {
        equalizerRepository.presetStore.setSelectedPreset(presetName)
        selectedPresetLive.value = presetName
    }

    // "Flat" makes every stick read 0 (getEqualizerValue).
    fun reset() = selectPreset("Flat")

    fun showAdIfNotPro() {
        if (!proVersion) adInterstitialManager.showAd()
    }

    fun setEqOn(isCheck: Boolean) {
        equalizerRepository.presetStore.preferences.edit {
            putBoolean("EQ_IS_ON", isCheck)
        }
        // All three copies are updated together, so code reading the store directly agrees with
        // eqOnLive observers.
        equalizerRepository.presetStore.eqOn = isCheck
        eqOnLive.value = isCheck
    }

    // setEqOn under the names the switch and the preset card call.
    fun setEnabled(isCheck: Boolean) = setEqOn(isCheck)

    fun setEqualizerEnabled(isCheck: Boolean) = setEqOn(isCheck)

}
