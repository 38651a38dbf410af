/*
 * Immutable pairing of an integer value with a short band.
 */
package equalizer

data class BandLevelModel(val value: Int, val band: Short)
