package app.presets

import app.adapter.AdapterItem

/** A saved preset in the settings sheet; color is a resolved colour value. */
data class PresetItem(val presetName: String, val color: Int) : AdapterItem(1)
