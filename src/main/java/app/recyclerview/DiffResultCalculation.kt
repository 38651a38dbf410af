package app.recyclerview

import androidx.recyclerview.widget.DiffUtil
import app.adapter.AdapterItem as Item
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

// Computed off the main thread on the default dispatcher.
// items is a copy taken on the caller's thread, so the diff never reads the list while it changes.
fun RecyclerViewAdapter.calculateDiffResult(newItems: List<Item>, items: List<Item> = this.items.toList()) = GlobalScope.async {
    // Diffs the current items against newItems; true turns on move detection.
    DiffUtil.calculateDiff(ItemDiffCallback(
        items,
        newItems,
        itemComperator
    ), true)
}
