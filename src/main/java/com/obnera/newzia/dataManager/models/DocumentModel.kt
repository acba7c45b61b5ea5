/*
 * Immutable record of one document with its id, owner id, type code, URL and timestamps.
 */
package com.obnera.newzia.dataManager.models

data class DocumentModel(
    val created_at: String,
    val doc_type: Int,
    val doc_url: String,
    val document: String,
    val id: Int,
    val owner: Int,
    val updated_at: String
)
