package com.obnera.newzia.componants.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one item type T to its row views; only bindViews must be implemented.
 */
interface ViewBinder<T> {

    /**
     * this method used to bind the @T data with view
     * */
    fun bindViews(data: T, position: Int, preData: T?, lastPos: Int, click: (type: Type) -> Unit)

    /**
     * Optional hook with an empty default, so binders that ignore the list size need not override
     * it.
     */
    fun onSize(size:Int) {}

    /**
     * Optional hook with an empty default, so binders that never show selection need not override
     * it.
     */
    fun onSelected(isSelected: Boolean, preSelected: Int, posSelected: Int) {}

    /**
     * Type: passed to @click in [bindViews] to tell which kind of click happened
     *
     * Item: mean a root view
     * Selected: sign to mark an Item as selected, @see enableOneSelected()
     * Unselected: sign to mark an Item as not selected
     * Delete: delete request for an Item
     * UPDATE: update request for an Item
     * */
    enum class Type { Item, Selected, Unselected, Delete, UPDATE }
}

/**
 * Does nothing while no adapter is attached; an adapter that is not a MyCycleAdapter throws
 * ClassCastException.
 */
fun<Item : Any> RecyclerView.setOnItemClickListener(onItemClick: (Item, position: Int, type: ViewBinder.Type) -> Unit) {
    if (adapter != null) {
        (adapter as MyCycleAdapter<Item>).setOnItemClickListener(onItemClick)
    }
}

/**
 * Call this after the adapter is set, or it is silently skipped.
 */
fun RecyclerView.enableOneSelected() {
    if (adapter != null) {
        (adapter as MyCycleAdapter<*>).enableOneSelected()
    }
}

fun RecyclerView.clearSelected() {
    if (adapter != null) {
        (adapter as MyCycleAdapter<*>).clearSelected()
    }
}
