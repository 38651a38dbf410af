/*
 * Pairs a preset name with an ordered list of Int levels, compared by value.
 */
package app.theme

data class PresetModel(
        val presetName: String,
        val levels: List<Int>
)
