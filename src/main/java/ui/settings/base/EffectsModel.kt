package ui.settings.base

import app.navigation.AppNavigator
import app.prefs.PresetStore

/** What the settings screen reads and drives: the store and the device helper. */
class EffectsModel(val presetStore: PresetStore, @JvmField val deviceHelper: AppNavigator)
