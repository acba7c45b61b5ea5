package com.obnera.newzia.dataManager.models

/**
 * The data of a list response: {"results": [...]}.
 */
class ListBaseModel<T> {
    var results: ArrayList<T>? = null
}
