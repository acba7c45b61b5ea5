/*
 * Callback receiving the previous and new selection index and item; items may be null.
 */
package com.obnera.newzia.interfaces

public interface OnSpinnerItemSelectedListener<T> {


    fun onItemSelected(
            oldIndex: Int,
            oldItem: T?,
            newIndex: Int,
            newItem: T?
    )

}
