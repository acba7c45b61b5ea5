/*
 * Drawer row that shows one NavigationModel's icon and title and reports taps as an item click. It
 * is the root of row_navigation. Its child views are looked up by id on every bind, so both must
 * exist in that layout.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.dataManager.models.NavigationModel

/**
 * Drawer row for one NavigationModel; must be the root of row_navigation.
 */
class NavigationRow : ConstraintLayout, ViewBinder<NavigationModel> {

    /**
     * The constructors chain down to the three-argument one and each body runs init. For example,
     * NavigationRow(context) runs init three times on the same context.
     */
    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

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

    override fun bindViews(
        data: NavigationModel,
        position: Int,
        preData: NavigationModel?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        // data.icon is used as a drawable resource id.
        findViewById<ImageView>(R.id.imgIcon).setImageResource(data.icon)
        findViewById<TextView>(R.id.txtTitle).text = data.title

        // Setting the listener on each bind replaces the previous one, so a recycled row reports
        // only for its latest data.
        this.setOnClickListener {
            click.invoke(ViewBinder.Type.Item) }
    }

}
