/*
 * Setting value hands observers of presets the store's current list, replacing whatever they held
 * before.
 */
package ui.settings.base

import com.music.equalizer.app.ui.main.settings.SettingsViewModel

/** Reloads the user's saved presets into the view model. */
fun refreshSettings(viewModel: SettingsViewModel) {
    viewModel.presets.value = viewModel.settingsRepository.presetStore.presets
}
