/*
 * Holds one notification: id, title, text and creation time, each nullable.
 */
package com.obnera.newzia.dataManager.models

class NotificationsModel {
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var created_at: String? = null
}
