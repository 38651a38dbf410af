/*
 * Lets DiffUtil compare two snapshots: positions index into the lists and the comparator decides;
 * the lists must stay unchanged while the diff runs.
 */
package app.recyclerview

import androidx.recyclerview.widget.DiffUtil
import app.adapter.AdapterItem

class ItemDiffCallback(
    private val oldItems: List<AdapterItem>,
    private val newItems: List<AdapterItem>,
    private val comparator: ItemComparator
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        comparator.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        comparator.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
}
