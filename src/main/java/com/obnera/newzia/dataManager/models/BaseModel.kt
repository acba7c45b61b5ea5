/*
 * Holds a reply with a status, a numeric code, a message, a payload of generic type D and an
 * ErrorMessage, plus a nested token-carrying BaseData.
 */
package com.obnera.newzia.dataManager.models

class BaseModel<D> {
    var status: String = ""
    var code: Int = 0
    var message: String = ""
    var data: D? = null
    var errors: ErrorMessage? = null

    constructor()

    /**
     * Leaves status empty and data and errors null, so only code and message carry information.
     */
    constructor(code: Int, message: String) {
        this.code = code
        this.message = message
    }

    override fun toString(): String {
        return "BaseModel(status='$status', code=$code, data=$data, errors=$errors)"
    }

    class BaseData {
        var message: String? = null
        var token: String = ""
        var errors: ErrorMessage? = null

        override fun toString(): String {
            return "BaseData(message='$message', token='$token')"
        }
    }
}
