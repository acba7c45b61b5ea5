/*
 * Feeds an auto image slider from a mutable list of items that Glide can load. Each mutation
 * refreshes the whole slider with notifyDataSetChanged, and each bound page loads its item into
 * the imageSlider view, scaled with fitCenter.
 */
package com.obnera.newzia.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.smarteist.autoimageslider.SliderViewAdapter
import com.obnera.newzia.R

class SliderAdapter(private val context: Context) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {
    private var mSliderItems: MutableList<Any> = ArrayList()
    /**
     * Keeps the caller's list itself rather than a copy, so later edits by the caller show up
     * after the next refresh.
     */
    fun renewItems(sliderItems: MutableList<Any>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until getCount().
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    fun addItem(sliderItem: Any) {
        mSliderItems.add(sliderItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.image_slider_layout_item, null)
        return SliderAdapterVH(itemView)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val sliderItem = mSliderItems[position]
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(sliderItem).fitCenter()
        // The item layout must contain R.id.imageSlider, or the non-null assertion throws here.
        requestBuilder.into(viewHolder.imageSlider!!)
    }

    override fun getCount(): Int {
        return mSliderItems.size
    }

    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        var imageSlider: ImageView?

        init {
            imageSlider = itemView.findViewById(R.id.imageSlider)
        }
    }

}
