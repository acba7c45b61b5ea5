/*
 * Holds six non-null strings for a site's name, contact details, logo and website.
 */
package com.obnera.newzia.dataManager.models

data class InfoModel(
    val address: String,
    val email: String,
    val logo_url: String,
    val phone: String,
    val site_name: String,
    val website_url: String
)
