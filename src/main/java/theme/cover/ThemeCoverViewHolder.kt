/*
 * Inflates and fills one theme-cover row of a RecyclerView: Creator inflates item_theme_cover and
 * wraps its binding in a ThemeCoverViewHolder, and Binder casts the holder and item back to their
 * concrete types and fills the views from the ThemeCoverDTO. The cover is loaded through Glide,
 * the pro and new badges follow the item's flags, and both the row and its check box forward
 * clicks, with the item and its current position, to the holder's binder callback when one is set.
 */
package theme.cover

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ViewHolderBinder
import app.adapter.ViewHolderCreator
import com.bumptech.glide.Glide
import music.pro.volume.booster.equalizer.fx.R
import music.pro.volume.booster.equalizer.fx.databinding.ItemThemeCoverBinding

class ThemeCoverViewHolder(
    val binding: ItemThemeCoverBinding
): BaseViewHolder<ThemeCoverDTO>(binding.root) {

    class Creator: ViewHolderCreator
    {
        override fun create(parent: ViewGroup): RecyclerView.ViewHolder
        {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_theme_cover, parent, false
            )
            val binding = ItemThemeCoverBinding.bind(view)
            return ThemeCoverViewHolder(binding)
        }
    }
    class Binder: ViewHolderBinder
    {
        override fun bind(holder: RecyclerView.ViewHolder, item: AdapterItem) {
            // These unchecked casts throw ClassCastException if this Binder is paired with another
            // holder or item type.
            val holder = holder as ThemeCoverViewHolder
            val item = item as ThemeCoverDTO

            holder.binding.apply {
                val cxt = root.context
                val resId = item.theme.iconRes
                val drawable = ContextCompat.getDrawable(cxt, resId)
                val nameFromRes = item.theme.nameRes

                // Glide shows the placeholder while loading and a transparent color on error.
                Glide.with(holder.itemView.context)
                    .load(drawable)
                    .error(android.R.color.transparent)
                    .placeholder(R.drawable.ic_theme_preloader)
                    .into(coverImg)

                // For example, showProViews true with a locked theme shows the pro icon and hides
                // the new banner even for a new theme, while showProViews false shows the banner
                // for any new theme.
                val showProIcon = item.showProViews && item.theme.isLocked
                proImg.visibility = if (showProIcon) VISIBLE else GONE

                // The "new" banner is hidden while the pro icon is shown
                newBannerImg.visibility = if (!showProIcon && item.theme.isNew) VISIBLE else GONE

                checkBox.isChecked = item.isSelected
                checkBox.text = cxt.getString(nameFromRes)

                root.setOnClickListener {

                    // bindingAdapterPosition is read when the click happens, not at bind time, and
                    // can be RecyclerView.NO_POSITION while the row is being removed.
                    holder.binder?.invoke(item, holder.bindingAdapterPosition)
                }

                checkBox.setOnClickListener {

                    holder.binder?.invoke(item, holder.bindingAdapterPosition)
                }
            }

        }

    }
}
