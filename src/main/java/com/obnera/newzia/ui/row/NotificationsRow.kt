/*
 * Row that shows one NotificationsModel's title, text and creation time. It is the root of
 * row_notifications. Children are found by id on each bind, and click is never called.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.dataManager.models.NotificationsModel
import com.obnera.newzia.helper.toDate
import com.parassidhu.simpledate.toDateTimeStandardConciseIn12Hours

/**
 * Row for one NotificationsModel; must be the root of row_notifications. It has no click.
 */
class NotificationsRow : ConstraintLayout, ViewBinder<NotificationsModel> {

    /**
     * Each constructor in the chain runs init, so the one-argument path stores the same context
     * three times.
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
        data: NotificationsModel,
        position: Int,
        preData: NotificationsModel?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        findViewById<TextView>(R.id.txtTitle).text = data.title
        findViewById<TextView>(R.id.txtDesc).text = data.text
        // created_at is parsed as UTC by toDate. A null or unparsable value makes the chain null,
        // which leaves the date view empty.
        findViewById<TextView>(R.id.txtDate).text =
            data.created_at?.toDate()?.toDateTimeStandardConciseIn12Hours()
    }

}
