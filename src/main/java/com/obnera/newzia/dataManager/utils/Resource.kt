/*
 * Pairs a Status with optional data and a message; success leaves the message null, while error
 * can still carry data.
 */
package com.obnera.newzia.dataManager.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error( data: T?, message: String?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }
    }
}
