/*
 * Shows a mutable item list, taking each row's holder factory and binder from the ViewType entry
 * whose code matches. As its own main-dispatcher coroutine scope, it can launch diff-based
 * updates.
 */
package app.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem as Item
import app.adapter.BaseViewHolder as ItemViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class RecyclerViewAdapter(val items :MutableList<Item> = mutableListOf<Item>(),
                               val selectedItems: MutableList<Item> = mutableListOf<Item>(),
                               val itemComperator: ItemComparator = DefaultItemComparator())
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CoroutineScope{
    @JvmField var onItemClick : ((Item, Int)-> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws NoSuchElementException if no ViewType entry carries the requested code.
        return ViewType.values().first{ type -> type.viewType == viewType }.factory.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item's own viewType picks the binder, the same code getItemViewType reported for
        // this position.
        ViewType.values().first{ viewType ->  viewType.viewType == items[position].viewType }
            .binder.bind(holder, items[position])
        (holder as ItemViewHolder<*>).binder = onItemClick
        holder.callback = null
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].viewType
    /**
     * Launched updates run here, so items change and notifications go out on the UI thread after
     * the diff is awaited.
     */
    override var coroutineContext: CoroutineContext = Dispatchers.Main

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    fun updateItems(newItems: List<Item>){
        // An empty list has nothing to diff against, so the new items replace it directly.
        if (items.isEmpty()) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
            notifyDataSetChanged()
        }
        else updateDiffItemsOnly(newItems)
    }
}
