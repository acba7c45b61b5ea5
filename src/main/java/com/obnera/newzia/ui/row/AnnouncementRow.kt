/*
 * Renders one NewsModel as an announcement row with thumbnail, title, short description and
 * formatted creation date, and reports a tap anywhere on the row to the adapter as
 * ViewBinder.Type.Item.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.databinding.RowAnnouncementBinding
import com.obnera.newzia.helper.loadImage
import com.obnera.newzia.helper.toDate
import com.parassidhu.simpledate.toDateTimeStandardConciseIn12Hours

class AnnouncementRow : ConstraintLayout, ViewBinder<NewsModel> {

    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    /**
     * Both shorter constructors delegate here, and every constructor body calls init, so mContext
     * holds the given context whichever constructor is used.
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
    private lateinit var viewBind: RowAnnouncementBinding

    override fun bindViews(
        data: NewsModel,
        position: Int,
        preData: NewsModel?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        // Binding is redone on every bindViews call because the row may be reused for another
        // item.
        viewBind = RowAnnouncementBinding.bind(this@AnnouncementRow)

        // A null thumbnail_url reaches loadImage as an empty string.
        viewBind.roundedImageView.loadImage(data.thumbnail_url?:"")
        viewBind.txtTitle.text = data.title
        viewBind.txtDesc.text = data.short_desc
        // When created_at is null, the date text is set to null.
        viewBind.txtDate.text = data.created_at?.toDate()?.toDateTimeStandardConciseIn12Hours()

        // Setting the listener on each bind replaces the previous one, so a tap uses the click
        // callback from the latest bind.
        this.setOnClickListener {
            click.invoke(ViewBinder.Type.Item) }
    }

}
