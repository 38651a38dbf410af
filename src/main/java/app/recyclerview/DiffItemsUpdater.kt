/*
 * Awaits a background diff, swaps in newItems, then dispatches the computed changes to this
 * adapter.
 */
package app.recyclerview

import app.adapter.AdapterItem as Item
import kotlinx.coroutines.launch

fun RecyclerViewAdapter.updateDiffItemsOnly(newItems: List<Item>) = launch {
    val result = calculateDiffResult(newItems).await()
    items.clear()
    items.addAll(newItems)
    result.dispatchUpdatesTo(this@updateDiffItemsOnly)
}
