/*
 * Shows a titled list of adapter items in a bottom sheet. createBinding looks up each child view
 * by ID and fails on the first one that is missing. setupViews chooses a four-column grid, a
 * horizontal row or a vertical list, then hands dataList to the adapter.
 */
package app.sheet

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.BottomSheetRecyclerBinding
import app.adapter.AdapterItem as Item
import app.recyclerview.RecyclerViewAdapter
import music.pro.volume.booster.equalizer.fx.R

class RecyclerBottomSheet(
    private val title: String?,
    private val dataList: List<Item>,
    private val isGrid: Boolean = false,
    private val isHorizontal: Boolean = false,
) : BaseBindingBottomSheet<BottomSheetRecyclerBinding>() {

    /** What Android re-creates a shown sheet with after a configuration change: no title, no items. */
    constructor() : this(null, emptyList())

    /**
     * Created with the sheet rather than with its view, so callers reach the same adapter before
     * and after the view exists.
     */
    @JvmField val adapter: RecyclerViewAdapter = RecyclerViewAdapter()

    override fun createBinding(): BottomSheetRecyclerBinding {
        // No parent is given, so the layout's root is returned unattached.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_recycler, null, false)
        // Tracks the child currently looked up so a missing one can be reported
        var id = R.id.guideline10
        // The lookups are nested so that id names the view that failed: if headerText is missing,
        // the error reports headerText's resource name.
        val guideline10 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline10)
        if (guideline10 != null) {
            id = R.id.guideline9
            val guideline9 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline9)
            if (guideline9 != null) {
                id = R.id.headerText
                val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
                if (headerText != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        id = R.id.view
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                        if (divider != null) {
                            // The cast expects the layout root to be a ConstraintLayout and throws
                            // ClassCastException otherwise.
                            return BottomSheetRecyclerBinding(
                                view as ConstraintLayout,
                                guideline10,
                                guideline9,
                                headerText,
                                recyclerView,
                                divider
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // title is null when the no-argument constructor is used, which leaves the header empty.
        binding!!.headerText.text = title
        if (isGrid) {
            binding!!.recyclerView.apply {
                // Grid mode ignores isHorizontal and always uses four vertical columns; only this
                // branch declares a fixed size.
                layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                adapter = this@RecyclerBottomSheet.adapter
            }
        } else {
            binding!!.recyclerView.apply {
                layoutManager = if (isHorizontal)
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                else
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                setHasFixedSize(false)
                adapter = this@RecyclerBottomSheet.adapter
            }
        }
        // Items are pushed only after the adapter is attached; the no-argument constructor
        // supplies an empty list.
        adapter.updateItems(dataList)
    }
}
