package com.obnera.newzia.componants.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnera.newzia.databinding.CustomBottomProgressbarBinding

/**
 * Load-more footer backed by one view binding per instance.
 */
class CustomLoadMoreView:BaseLoadMoreView() {
lateinit var viewBinding: CustomBottomProgressbarBinding
    /**
     * Must run before the other getters, which read the lateinit binding and would throw if it is
     * not set yet.
     */
    override fun getRootView(parent: ViewGroup): View {
        // Inflated without a parent; the load-more module attaches it.
        viewBinding=CustomBottomProgressbarBinding.inflate(LayoutInflater.from(  parent.context))
        return viewBinding.root
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
return viewBinding.loadMoreLoadingView

    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return viewBinding.loadMoreLoadCompleteView
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return viewBinding.loadMoreLoadEndView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return viewBinding.loadMoreLoadFailView
    }
}
