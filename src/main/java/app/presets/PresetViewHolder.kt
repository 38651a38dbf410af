/*
 * Creator inflates a preset row; Binder writes the name in the item's colour and forwards taps.
 */
package app.presets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ViewHolderBinder
import app.adapter.ViewHolderCreator
import music.pro.volume.booster.equalizer.fx.R
import music.pro.volume.booster.equalizer.fx.databinding.ItemPresetBinding

class PresetViewHolder(val binding: ItemPresetBinding) : BaseViewHolder<PresetItem>(binding.root) {

    class Creator : ViewHolderCreator {
        override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preset, parent, false)
            return PresetViewHolder(ItemPresetBinding.bind(view))
        }
    }

    class Binder : ViewHolderBinder {
        override fun bind(holder: RecyclerView.ViewHolder, item: AdapterItem) {
            // ViewType pairs this Binder with PresetViewHolder.Creator; any other holder or item
            // type would throw ClassCastException.
            val holder = holder as PresetViewHolder
            val item = item as PresetItem
            holder.binding.presetNameTxt.text = item.presetName
            holder.binding.presetNameTxt.setTextColor(item.color)
            // Re-set on every bind, so a recycled row reports the item it shows now.
            holder.binding.root.setOnClickListener {
                // Position is read at tap time; with binder unset the tap does nothing.
                holder.binder?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
}
