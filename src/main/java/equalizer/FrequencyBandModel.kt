/*
 * Immutable value holding a band's center frequency, index and level.
 */
package equalizer

data class FrequencyBandModel(val centerFrequency: Int, val band: Short, val bandLevel: Short)
