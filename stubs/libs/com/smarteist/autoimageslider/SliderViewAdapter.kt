// Stand-in for the AutoImageSlider library's SliderViewAdapter, which no registry here serves: only the members this app calls.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A PagerAdapter that builds one view holder per page.
 */
abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> : PagerAdapter() {

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewHolder = onCreateViewHolder(container)
        onBindViewHolder(viewHolder, position)
        container.addView(viewHolder.itemView)
        return viewHolder
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as ViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as ViewHolder).itemView === view
    }

    // Every page is rebuilt on notifyDataSetChanged, so renewed or deleted items redraw.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    open class ViewHolder(val itemView: View)
}
