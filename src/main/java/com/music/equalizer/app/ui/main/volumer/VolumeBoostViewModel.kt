/*
 * Gives the fragment the injected volume model and a custom theme, read from the preset store on
 * first access.
 */
package com.music.equalizer.app.ui.main.volumer

import volume.VolumeModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewbinding.BaseViewModel

@HiltViewModel
class VolumeBoostViewModel @Inject constructor(
    val repository: VolumeModel,
) : BaseViewModel() {

    val uiState = lazy { repository.presetStore.getCustomTheme() }
}
