/*
 * Reads the device's bands into models and writes a band's level back, converting units on each
 * side.
 */
package audio

import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import equalizer.BandLevelModel
import equalizer.FrequencyBandModel

/**
 * The app's one Equalizer on the global output mix (session 0). Levels cross this class in dB and
 * reach the effect in millibels.
 */
class EqualizerManager {
    val equalizer = Equalizer(0, 0)

    @JvmField
    val effect: AudioEffect = equalizer

    /** One model per device band; the centre frequency is given in Hz (the effect reports mHz). */
    fun getBandModels(): List<FrequencyBandModel> = (0 until equalizer.numberOfBands).map {
        val band = it.toShort()
        // Example: a reported 60000 mHz centre becomes 60 Hz; integer division drops any fraction.
        FrequencyBandModel(equalizer.getCenterFreq(band) / 1000, band, equalizer.getBandLevel(band))
    }

    /** model.value is in dB. */
    fun setBandLevel(model: BandLevelModel) {
        // Example: a value of 3 becomes 300 millibels.
        equalizer.setBandLevel(model.band, (model.value * 100).toShort())
    }
}
