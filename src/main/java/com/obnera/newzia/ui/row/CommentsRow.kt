/*
 * Row view for a comment list; on bind it only attaches RowCommentsBinding to itself, taking no
 * content from data and registering no click handler.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.databinding.RowCommentsBinding

class CommentsRow : ConstraintLayout, ViewBinder<Any> {

    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    /**
     * The one- and two-argument constructors end here, and each constructor body calls init, which
     * stores the context.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
    }
    private var mContext: Context? = null
    private lateinit var viewBind: RowCommentsBinding

    override fun bindViews(
        data: Any,
        position: Int,
        preData: Any?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        // bind looks up the layout's child views inside this row, so the row must already hold
        // that layout's views.
        viewBind = RowCommentsBinding.bind(this@CommentsRow)
    }

}
