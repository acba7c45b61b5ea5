/*
 * Pairs a mutable id and title with an integer icon value.
 */
package com.obnera.newzia.dataManager.models

data class NavigationModel(
    var id: Int,
    var title: String,
    var icon: Int,
){

}
