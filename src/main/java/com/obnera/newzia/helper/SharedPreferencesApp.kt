package com.obnera.newzia.helper

import android.content.Context
import com.google.gson.Gson
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.interfaces.Constants

/**
 * Thin wrapper over the app's SharedPreferences file. getInstance gives a new wrapper each call,
 * so it always reads the prefs of the context it is given.
 */
class SharedPreferencesApp private constructor(context: Context) {
    companion object {
        const val PREFS = "newzia"

        fun getInstance(context: Context): SharedPreferencesApp {
            return SharedPreferencesApp(context)
        }
    }

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getText(key: String, default: String?): String? {
        return prefs.getString(key, default)
    }

    // A null value removes the key.
    private fun setText(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    val token: String?
        get() = getText(Constants.TOKEN, null)

    fun saveToken(token: String?) {
        setText(Constants.TOKEN, token)
    }

    fun saveUser(user: UserModel?) {
        setText(Constants.USER, user?.let { Gson().toJson(it) })
    }

    var latitude: String?
        get() = getText(Constants.LATITUDE, null)
        set(value) = setText(Constants.LATITUDE, value)

    var longitude: String?
        get() = getText(Constants.LONGITUDE, null)
        set(value) = setText(Constants.LONGITUDE, value)

    fun clear() {
        prefs.edit().clear().apply()
    }
}
