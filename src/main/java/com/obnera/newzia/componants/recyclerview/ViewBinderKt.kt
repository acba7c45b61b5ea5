@file:JvmName("ViewBinderKt")

package com.obnera.newzia.componants.recyclerview

import androidx.recyclerview.widget.RecyclerView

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
