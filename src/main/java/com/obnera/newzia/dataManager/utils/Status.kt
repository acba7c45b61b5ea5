package com.obnera.newzia.dataManager.utils

/**
 * SUCCESS and ERROR are the outcomes the view models emit; screens also branch on LOADING and
 * NO_INTERNET.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    NO_INTERNET
}
