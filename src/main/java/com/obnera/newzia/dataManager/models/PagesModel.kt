/*
 * Seven nullable vals all start as null, and there is no constructor to set them from Kotlin.
 */
package com.obnera.newzia.dataManager.models

class PagesModel {

    val id: Int? = null
    val title: String? = null
    val created_at: String? = null
    val desc: String? = null
    val attachment_url: String? = null
    val video_url: String? = null
    val thumbnail_url: String? = null
}
