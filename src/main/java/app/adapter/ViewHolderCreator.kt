/*
 * Inflates a fresh holder under parent; ViewType holds one creator per item kind.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCreator {
    fun create(parent: ViewGroup): RecyclerView.ViewHolder
}
