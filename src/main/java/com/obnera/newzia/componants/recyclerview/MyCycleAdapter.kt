/*
 * Paged RecyclerView adapter whose rows bind themselves through ViewBinder, with optional single
 * selection and an empty-state view. mangePagination connects load-more and swipe-refresh so each
 * asks the caller for a page number. The caller answers with setList, which replaces the data on
 * page 1, appends it on later pages, and updates the footer and refresh state.
 */
package com.obnera.newzia.componants.recyclerview

import android.util.Log
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyCycleAdapter<T>(
    resRow: Int,
    data: MutableList<T>,
    var empty: View? = null,
) :
    BaseQuickAdapter<T, BaseViewHolder>(resRow, data), LoadMoreModule {
    private var itemClick: ((item: T, pos: Int, type: ViewBinder.Type) -> Unit)? = null
    private var enabledOneSelected = false
    /**
     * Starts at 0, so with single selection enabled the first row is drawn as selected until a
     * click or clearSelected changes it.
     */
    var posSelected = 0
    private var preSelected = -1
    var page = 0
    private var swipe: SwipeRefreshLayout? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        // Each row layout's root view must implement ViewBinder; any other view stops binding with
        // an exception.
        if (holder.itemView !is ViewBinder<*>) {
            throw RuntimeException("view must implements viewbinder interface")
        }
        // The previous item lets a row compare itself with its neighbour; the first row gets null.
        val pre = if (holder.layoutPosition > 0) data[holder.layoutPosition - 1] else null

        (holder.itemView as ViewBinder<T>).onSize(data.size)
        (holder.itemView as ViewBinder<T>).bindViews(
            item,
            holder.adapterPosition,
            pre,
            data.size - 1
        ) { type ->
            itemClick?.invoke(item, holder.layoutPosition, type)
            // For example, a click on row 4 after row 2 sets preSelected to 2 and posSelected to
            // 4, then every row is rebound to redraw its state.
            if (type == ViewBinder.Type.Item && enabledOneSelected) {
                preSelected = posSelected
                posSelected = holder.layoutPosition
                notifyDataSetChanged()

            }

        }
        if (enabledOneSelected)
            (holder.itemView as ViewBinder<T>).onSelected(
                posSelected == holder.layoutPosition,
                preSelected,
                holder.layoutPosition
            )
        if (posSelected == holder.layoutPosition && posSelected == preSelected) {// selecting the same item again clears the selection
            posSelected = -1
            preSelected = -1
        }

    }

    fun clearSelected() {
        posSelected = -1
        preSelected = -1
        notifyDataSetChanged()
    }

    init {
        preSelected = -1
        if (data.size == 0) {
            empty?.visibility = View.VISIBLE
        } else {
            empty?.visibility = View.GONE

        }
        page = 1
    }

    fun setOnItemClickListener(onItemClick: (item: T, pos: Int, type: ViewBinder.Type) -> Unit) {
        itemClick = onItemClick
    }

    fun enableOneSelected() {
        enabledOneSelected = true
    }

    fun setList(lastPage: Int, list: ArrayList<T>) {
        Log.d("MyCycleAdapter", "setList: $lastPage")
        swipe?.isRefreshing = false
        // With lastPage 3, pages 1 and 2 only complete the load, while page 3 also marks the end,
        // so no further load is requested.
        if (lastPage >= page)
            loadMoreModule.loadMoreComplete()
        if (page == 1) {
            setList(list)
            if (list.size == 0) {
                empty?.visibility = View.VISIBLE
            } else {
                empty?.visibility = View.GONE

            }
        } else
            addData(list.toMutableList())
        if (lastPage == page) loadMoreModule.loadMoreEnd(false);
    }

    fun clear() {
        page = 1
        data.clear()
        notifyDataSetChanged()
    }

    fun mangePagination(
        swipe: SwipeRefreshLayout? = null,
        listener: (page: Int) -> Unit
    ) {
        loadMoreModule.loadMoreView = CustomLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire while the rows do not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        this.swipe = swipe
        loadMoreModule.setOnLoadMoreListener {
            // page is incremented before the call, so the listener receives the next page number
            // and setList then appends that page.
            listener(++page)
        }
        swipe?.setOnRefreshListener {
            // Refresh resets page to 1 and empties the data before asking for the first page
            // again.
            clear()
            listener(page)
        }
    }

}
