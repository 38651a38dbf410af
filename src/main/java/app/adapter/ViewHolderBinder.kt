/*
 * Fills a created holder from an item; ViewType pairs it with a creator.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderBinder {
    fun bind(holder: RecyclerView.ViewHolder, item: AdapterItem)
}
