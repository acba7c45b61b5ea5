/*
 * Recycler row that shows one video NewsModel's thumbnail, title and publish time, and reports
 * taps as an item click. It is the root of row_videos. Each bindViews call rebinds
 * RowVideosBinding against the row, then fills the views from the model.
 */
package com.obnera.newzia.ui.row

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.databinding.RowVideosBinding
import com.obnera.newzia.helper.loadImage
import com.obnera.newzia.helper.toDate
import com.parassidhu.simpledate.toDateTimeStandardConciseIn12Hours

/**
 * Recycler row for one video NewsModel; must be the root of row_videos.
 */
class VideosRow : ConstraintLayout, ViewBinder<NewsModel> {

    /**
     * Every constructor runs init, so the one-argument path sets mContext three times.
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
    /**
     * Unset until the first bindViews call; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: RowVideosBinding

    override fun bindViews(
        data: NewsModel,
        position: Int,
        preData: NewsModel?,
        lastPos: Int,
        click: (ViewBinder.Type) -> Unit
    ) {
        // Binding the row itself requires its children to carry the ids RowVideosBinding looks
        // for, or bind throws.
        viewBind = RowVideosBinding.bind(this@VideosRow)

        // A null thumbnail_url becomes an empty string because loadImage takes a non-null model.
        viewBind.imgVideoThump.loadImage(data.thumbnail_url ?: "")
        viewBind.txtTitle.text = data.title
        // The duration slot shows the publish date, formatted like the announcement rows.
        viewBind.txtDuration.text = data.created_at?.toDate()?.toDateTimeStandardConciseIn12Hours()

        // The listener is replaced on each bind, so a recycled row only reports its current item.
        this.setOnClickListener {
            click.invoke(ViewBinder.Type.Item) }
    }

}
