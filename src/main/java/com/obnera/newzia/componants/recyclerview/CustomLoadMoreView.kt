/*
 * Supplies the load-more footer for a BaseQuickAdapter. It inflates the custom progress-bar layout
 * and returns that layout's loading, complete, end and fail views for the adapter to show or hide.
 */
package com.obnera.newzia.componants.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnera.newzia.R
import com.obnera.newzia.databinding.CustomBottomProgressbarBinding

/**
 * Load-more footer; each holder's state views are looked up in that holder's own footer.
 */
class CustomLoadMoreView:BaseLoadMoreView() {
/**
 * Reassigned on every getRootView call, so it holds only the most recently inflated footer.
 */
lateinit var viewBinding: CustomBottomProgressbarBinding
    override fun getRootView(parent: ViewGroup): View {
        viewBinding=CustomBottomProgressbarBinding.inflate(LayoutInflater.from(  parent.context))
        return viewBinding.root
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
return holder.getView(R.id.load_more_loading_view)

    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
