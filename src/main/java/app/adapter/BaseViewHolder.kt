/*
 * Holder base carrying callbacks the adapter sets; T names the item kind but the class never reads
 * it.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : AdapterItem>(view: View) : RecyclerView.ViewHolder(view) {

    /** The adapter's item click callback: (item, position). */
    var binder: ((AdapterItem, Int) -> Unit)? = null

    var callback: (() -> Unit)? = null
}
