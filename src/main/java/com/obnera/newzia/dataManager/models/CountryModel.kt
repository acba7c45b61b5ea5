package com.obnera.newzia.dataManager.models

class CountryModel {
    var id: Int? = null
    var name: String? = null

    /**
     * The country spinner shows this text.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
