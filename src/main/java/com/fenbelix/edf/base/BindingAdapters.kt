package com.fenbelix.edf.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapters the data-binding classes call for their lists: the items go to the recycler's
 * [DataBindable] adapter, and the int attribute is the orientation of the recycler's linear layout.
 */
object BindingAdapters {

    /**
     * Hands the list to the recycler's adapter; a null list, or a recycler without a
     * [DataBindable] adapter yet, is left as it is.
     */
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? DataBindable<List<Any?>> ?: return
        items?.let { adapter.setData(it) }
    }

    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<Any?>?) = setItems(recyclerView, items)

    /**
     * Lays the recycler out as a linear list of the given orientation when the value changes, or
     * when it has no layout manager yet.
     */
    @JvmStatic
    fun setIntAttribute(recyclerView: RecyclerView, oldOrientation: Int, orientation: Int) {
        // With the same orientation and a manager already set, the existing manager and its state
        // are kept.
        if (oldOrientation != orientation || recyclerView.layoutManager == null) {
            // The last argument, false, means the items are not laid out in reverse.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
        }
    }

    @JvmStatic
    fun setupRecycler(recyclerView: RecyclerView, oldOrientation: Int, orientation: Int) =
        setIntAttribute(recyclerView, oldOrientation, orientation)
}
