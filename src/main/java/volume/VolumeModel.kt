package volume

import app.prefs.PresetStore

/** Store access of the volume boost screen. */
class VolumeModel(val presetStore: PresetStore)
