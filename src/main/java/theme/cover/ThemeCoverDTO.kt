/*
 * Adapter item pairing a theme with mutable selected and pro-view flags.
 */
package theme.cover

import app.adapter.AdapterItem
import app.theme.ThemeStyle

data class ThemeCoverDTO(
    val theme: ThemeStyle,
    var isSelected: Boolean,
    var showProViews:Boolean,
): AdapterItem(2)
{
}
