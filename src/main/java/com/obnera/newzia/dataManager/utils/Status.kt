package com.obnera.newzia.dataManager.utils

/**
 * Only two outcomes are modelled here; there is no loading or idle state.
 */
enum class Status {
    SUCCESS,
    ERROR
}
