/*
 * Holds a user account as a serializable object whose nullable properties start empty, plus nested
 * data classes that group the inputs for registration, profile updates, login, verification and
 * password changes. Only the outer UserModel implements Serializable; the nested classes don't
 * inherit it.
 */
package com.obnera.newzia.dataManager.models

import java.io.Serializable

class UserModel :Serializable {
    var id :Int?=null
    var token :String?=null
    var full_name :String?=null
    var dob :String?=null
    var email :String?=null
    var mobile :String?=null
    var gender :Int?=null
    var bio :String?=null
    var country :Int?=null
    var wallet :Int?=null
    var image :String?=null
    var image_url :String?=null
    var is_verified :Boolean?=null
    var is_approved :Boolean?=null

    data class Register(
        var full_name: String,
        var dob: String,
        var email: String,
        var mobile: String,
        var password: String,
        var confirm_password: String,
        var country: Int,
        var gender: Int
    )

    /**
     * Unlike Register, every field is nullable, so any value can be left unset; image is an Int
     * here but a String on UserModel.
     */
    data class UpdateProfile(
        var full_name: String?,
        var email: String?,
        var bio: String?,
        var image: Int?
    )

    data class VerifyForgotPassword(
        var mobile :String,
        var code :String,
        var password :String
    )

    data class ForgotPassword(
        var mobile :String
    )

    data class Verify(
        var mobile :String,
        var code :String
    )

    data class Login(
        var mobile :String,
        var password :String
    )

    /**
     * Nothing here checks that the two new passwords match.
     */
    data class ChangePassword(
        var old_password :String,
        var password :String,
        var confirm_password :String
    )
}
