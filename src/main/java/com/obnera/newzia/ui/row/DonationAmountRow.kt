/*
 * Shows one Int donation amount as a tappable row, displaying the number after the text "RM " and
 * passing a tap to the adapter's click callback as ViewBinder.Type.Item.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.databinding.RowDonationAmountBinding

class DonationAmountRow : ConstraintLayout, ViewBinder<Int> {

    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    /**
     * Target of both shorter constructors; every constructor body calls init to store the context.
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
    private lateinit var viewBind: RowDonationAmountBinding

    override fun bindViews(
        data: Int,
        position: Int,
        preData: Int?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        viewBind = RowDonationAmountBinding.bind(this@DonationAmountRow)

        // For data 50 the label reads "RM 50"; position, preData and lastPos do not change the
        // text.
        viewBind.txtAmount.text = "RM ${data}"

        // The listener is replaced on every bind, so the tap reports through the click callback
        // from the latest bind.
        this.setOnClickListener {
            click.invoke(ViewBinder.Type.Item) }
    }

}
