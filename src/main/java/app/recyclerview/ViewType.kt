/*
 * Maps each item kind's number to its creator and binder; the number must match the item's
 * viewType, e.g. PresetItem uses 1 like PRESET.
 */
package app.recyclerview

import app.adapter.ViewHolderBinder
import app.adapter.ViewHolderCreator
import app.presets.PresetViewHolder
import theme.cover.ThemeCoverViewHolder

/** viewType matches the AdapterItem(viewType) of the item kind. */
enum class ViewType(val viewType: Int, val factory: ViewHolderCreator, val binder: ViewHolderBinder) {
    PRESET(1, PresetViewHolder.Creator(), PresetViewHolder.Binder()),
    THEME_COVER(2, ThemeCoverViewHolder.Creator(), ThemeCoverViewHolder.Binder())
}
