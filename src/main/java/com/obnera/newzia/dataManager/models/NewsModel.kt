package com.obnera.newzia.dataManager.models

import java.io.Serializable

/**
 * One news item. news_type is 0 for a video, 1 for a live video and 2 for an announcement.
 * Serializable so it can be passed between screens as an intent extra.
 */
class NewsModel : Serializable {
    var id: Int? = null
    var title: String? = null
    var desc: String? = null
    var short_desc: String? = null
    var created_at: String? = null
    var thumbnail_url: String? = null
    var video_url: String? = null
    var news_type: Int? = null
}
