/*
 * Builds a Retrofit instance for the backend, reading the base URL and per-request headers from
 * SharedPreferencesApp. Each apiClient call creates a new OkHttp client and Retrofit, so the base
 * URL is fixed once that instance is built. The interceptor rereads language, push token, auth
 * token, location and country on every request, so changes to those preferences reach the next
 * call without rebuilding.
 */
package com.obnera.newzia.dataManager.network

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.GsonBuilder
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Extension on Context so the interceptor and the base URL lookup can reach preferences
     * through this@apiClient.
     */
    fun Context.apiClient(): Retrofit {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val builder = originalRequest.newBuilder()
                    // Passes "ar" as the second argument to getText and uses "en" only when the
                    // call returns null; the same value goes into all three language headers.
                    builder.addHeader("Accept-Language", SharedPreferencesApp.getInstance(this@apiClient).getText("language","ar")?:"en")
                    builder.addHeader("Content-Language", SharedPreferencesApp.getInstance(this@apiClient).getText("language","ar")?:"en")
                    builder.addHeader("X-Client-Language", SharedPreferencesApp.getInstance(this@apiClient).getText("language","ar")?:"en")
                    builder.addHeader("X-Client-FCM-token", SharedPreferencesApp.getInstance(this@apiClient).getText("fcm","")?:"")
                    val token = SharedPreferencesApp.getInstance(this@apiClient).token
                    Log.d("TAG", "apiClient: token set = ${token != null}")
                    // No Authorization header is sent when no token is stored, and the stored
                    // token is sent as is, with no scheme prefix added here.
                    if (token!=null)  builder.addHeader("Authorization", token)
                    val latitude = SharedPreferencesApp.getInstance(this@apiClient).latitude
                    val longitude = SharedPreferencesApp.getInstance(this@apiClient).longitude
                    val country = SharedPreferencesApp.getInstance(this@apiClient).getText(Constants.COUNTRY, "SA")
                    // Location and country can be stored as the literal text "null", so that
                    // string is treated like a missing value and the header is left off.
                    if (longitude != null && longitude != "null") {
                        builder.addHeader("X-Client-Longitude", longitude)
                    }
                    if (country != null && country != "null") {
                        builder.addHeader("country", country)
                    }
                    if (latitude != null && latitude != "null") {
                        builder.addHeader("X-Client-Latitude", latitude)
                    }
                    builder.addHeader("X-Client-Platform-Name", "Android ${Build.VERSION.RELEASE}")
                    builder.addHeader("X-Client-Version-Code",  System.getProperty("os.version") ?: "")
                    return chain.proceed(builder.build())
                }
            })
        // Limits the whole call, including connecting and reading the body, to 120 seconds; the
        // builder is changed before build() runs, so the built client keeps this limit.
        client.callTimeout(120, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl(SharedPreferencesApp.getInstance(this).getText("base_url", Constants.BASE_URL_Server))
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit
    }
}
