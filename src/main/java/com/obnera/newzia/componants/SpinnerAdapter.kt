/*
 * Feeds a PowerSpinner dropdown from a fixed list, showing each item as padded text in a
 * single-line platform row. Tapping a row calls notifyItemSelected, which records the new index,
 * passes the same padded text to the spinner view and tells the listener both the old and the new
 * choice. The starting index is copied from the spinner view.
 */
package com.obnera.newzia.componants

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class SpinnerAdapter<T>(
    val context: Context,
    private val list: List<T>,
    powerSpinnerView: PowerSpinnerView
) :
    RecyclerView.Adapter<SpinnerAdapter<T>.MySpinnerViewHolder>(), PowerSpinnerInterface<T> {

    val NO_SELECTED_INDEX = -1
    val NO_INT_VALUE = Int.MIN_VALUE
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<T>? = null
    override var index: Int = NO_INT_VALUE
    override val spinnerView: PowerSpinnerView = powerSpinnerView

    init {
        // Overwrites the placeholder above, so the first selection reports whatever the spinner
        // already had selected as its old index.
        index = powerSpinnerView.selectedIndex
    }



    /**
     * The row layout is the platform simple_list_item_1, whose root is a TextView; bind relies on
     * that cast.
     */
    inner class MySpinnerViewHolder(inflater: LayoutInflater, parent: ViewGroup, context: Context) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false,
            )
        ) {
        var context = context

        fun bind(model: T) {
            (itemView as TextView).text = "    $model  "

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySpinnerViewHolder {
        return MySpinnerViewHolder(LayoutInflater.from(parent.context), parent, context)
    }

    override fun onBindViewHolder(holder: MySpinnerViewHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            notifyItemSelected(position)
        }
    }

    override fun getItemCount(): Int = list.size
    override fun notifyItemSelected(index: Int) {
        // -1 means no selection, so nothing is updated or reported.
        if (index == NO_SELECTED_INDEX) {
            return
        }
        val oldIndex = this.index
        this.index = index
        // Uses the same padding as bind, so the closed spinner shows the text exactly as its row
        // did.
        spinnerView.notifyItemSelected(index, "    ${list[index]}  ")
        // When there was no earlier choice, oldIndex -1 is passed along with a null old item.
        this.onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex,
            if (oldIndex != NO_SELECTED_INDEX)
                list[oldIndex]
            else
                null,
            index,
            list[index]
        )

    }

    override fun setItems(itemList: List<T>) {

    }
}
