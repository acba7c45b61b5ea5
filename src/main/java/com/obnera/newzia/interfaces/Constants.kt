/*
 * Holds shared keys, request codes, base URLs and HTTP status codes in a companion object, so
 * callers read them as Constants.NAME without an instance.
 */
package com.obnera.newzia.interfaces

interface Constants {

    companion object{


        /**
         * Entries declared with plain val rather than const val are read through a getter instead
         * of being inlined, and can't appear in annotation arguments.
         */
        val MODEL = "Model"


        val IS_LOCATION_SAVED="IS_LOCATION_SAVED"
        val LOCATION_CODE = 15

        const val MOBILE="MOBILE"

        const val TYPE_FORGOT="TYPE_FORGOT"

        const val TYPE_REGISTER="TYPE_REGISTER"

        const val TYPE="TYPE"

        val COUNTRY="COUNTRY"

        val AVATAR = "AVATAR"

        const val INTRO="INTRO"


        const val NEWS_VIDEO = 0
        const val LIVE_VIDEO = 1
        const val ANNOUNCEMENT = 2

        const val USER="user"

        const val LANG="language"

        const val TOKEN="token"


        const val AUTHORIZATION = "Authorization"

        const val LATITUDE = "LATITUDE"
        const val LONGITUDE = "LONGITUDE"

        val IS_LANG="IS_LANG"


        const val BASE_URL_Server = "https://backend.example/api/v1/"
        const val BASE_URL = "https://backend.example"



        /* Response codes */
        const val HTTP_OK = 200
        const val HTTP_CREATED = 201
        const val HTTP_NO_CONTENT = 204
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_BAD_REQUEST = 400

    }
}
