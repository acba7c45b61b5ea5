/*
 * Template row view that, on bind, only attaches RowExampleBinding to itself, showing nothing from
 * data and registering no click handler.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.databinding.RowExampleBinding

class ExampleRow : ConstraintLayout, ViewBinder<Any> {

    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    /**
     * The one- and two-argument constructors delegate here, and each constructor body calls init
     * to keep the context in mContext.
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
    private lateinit var viewBind: RowExampleBinding

    override fun bindViews(
        data: Any,
        position: Int,
        preData: Any?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        // bind finds the layout's child views inside this row, so the row must already contain
        // that layout's views.
        viewBind = RowExampleBinding.bind(this@ExampleRow)
    }

}
