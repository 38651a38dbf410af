/*
 * Drives a volume dial whose shown position and circle count are saved per dial in the preset
 * store. On resume it restores both, applies the matching volume through the injected helper and
 * subscribes to dial changes. On pause it writes them back. Each change turns the circle count
 * into a percentage and stops playback at zero. It also vibrates when the store has vibration
 * enabled.
 */
package com.music.equalizer.app.ui.main.volumer

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import audio.FragmentHelper
import app.effects.BaseEffectFragment
import app.navigation.AppNavigator
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.databinding.FragmentVolumerBinding

class VolumeBoostFragment : BaseEffectFragment<FragmentVolumerBinding>() {
    private val viewModel: VolumeBoostViewModel by viewModels()

    @Inject
    lateinit var vm: FragmentHelper

    @Inject
    lateinit var systemManager: AppNavigator

    override fun inflateBinding(): FragmentVolumerBinding {
        return FragmentVolumerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.volumerLoudness.volumerColor = ContextCompat.getColor(
            requireContext(),
            viewModel.uiState.value.primaryColor
        )
        updateVolumeDisplay()
    }

    // Maps the painted circle count (18 circles = full) to a volume percentage capped at 100.
    private fun applyVolumeLevel(level: Int) {
        // For example, 9 circles give 9/18 × 100 = 50. 20 circles give 111, which the next line
        // caps to 100.
        val rawVolume = ((level.toFloat() / 18) * 100).toInt()
        val finalVolume = if (rawVolume > 100) 100 else rawVolume

        // A level of zero stops playback instead of setting the volume to 0.
        if(finalVolume == 0){
            vm.stop()
        }else vm.setVolume(finalVolume)
    }


    private fun updateVolumeDisplay() {
        binding.volumerLoudness.volumerColor = ContextCompat.getColor(
            requireContext(),
            viewModel.uiState.value.primaryColor
        )
        val cachedVolume = viewModel.repository.presetStore.getVolume(
            binding.volumerLoudness.volumeText
        )
        // Defaults to 0 when nothing is stored for this dial, so a first visit stops playback
        // through applyVolumeLevel.
        val paintedCount = viewModel.repository.presetStore.preferences.getInt(
            "VOLUME_PAINTED_CIRCLE_COUNT_" + binding.volumerLoudness.volumeText,
            0
        )
        // The dial's position and the applied volume come from two separately stored values, the
        // degree and the circle count.
        binding.volumerLoudness.currentDegree = cachedVolume
        applyVolumeLevel(paintedCount)
        binding.volumerLoudness.setOnValueChangeListener = null
        // Only the first callback argument is used, and it is treated as the circle count.
        binding.volumerLoudness.setOnValueChangeListener = { currentDegreeI, _, _, _ ->
            applyVolumeLevel(currentDegreeI)
            if (viewModel.repository.presetStore.isVibrateEnabled()) {
                systemManager.vibrate()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both values are keyed by the dial's volumeText, which updateVolumeDisplay uses to read
        // them back on the next resume.
        viewModel.repository.presetStore.setVolume(
            binding.volumerLoudness.volumeText,
            binding.volumerLoudness.savedDegreePI
        )
        viewModel.repository.presetStore.setPaintedCircleCount(
            binding.volumerLoudness.volumeText,
            binding.volumerLoudness.paintedSmallCircleCount
        )
    }

    override fun onResume() {
        super.onResume()
        updateVolumeDisplay()

    }

    companion object {
    private const val DEFAULT_INDEX = 0
}
}
