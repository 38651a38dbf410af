/*
 * Makes DiffUtil's two checks pluggable; the default uses equals for both, so an edited item is
 * treated as removed and reinserted, not changed.
 */
package app.recyclerview

import app.adapter.AdapterItem

interface ItemComparator {
    fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean

    fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean
}

/** Items are data classes, so equality covers both checks. */
class DefaultItemComparator : ItemComparator {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem
}
