package com.obnera.newzia.componants.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnera.newzia.databinding.CustomBottomProgressbarBinding

/**
 * Load-more footer; each holder's state views are looked up in that holder's own footer.
 */
class CustomLoadMoreView:BaseLoadMoreView() {
lateinit var viewBinding: CustomBottomProgressbarBinding
    override fun getRootView(parent: ViewGroup): View {
        // Inflated without a parent; the load-more module attaches it.
        viewBinding=CustomBottomProgressbarBinding.inflate(LayoutInflater.from(  parent.context))
        return viewBinding.root
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
return CustomBottomProgressbarBinding.bind(holder.itemView).loadMoreLoadingView

    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return CustomBottomProgressbarBinding.bind(holder.itemView).loadMoreLoadCompleteView
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return CustomBottomProgressbarBinding.bind(holder.itemView).loadMoreLoadEndView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return CustomBottomProgressbarBinding.bind(holder.itemView).loadMoreLoadFailView
    }
}
