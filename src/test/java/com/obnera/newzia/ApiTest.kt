/*
 * Drives AuthViewModel against the test backend and against a local HttpServer, turning each
 * LiveData result into a retrofit Response. authCalls walks one account from registration to
 * deletion, and each step relies on the server state and stored token left by the step before it.
 * headers records two requests to check the headers ApiClient builds from stored settings, first
 * with values set and then with them cleared.
 */
package com.obnera.newzia

import android.os.Build
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.dataManager.utils.Resource
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.dataManager.viewmodel.AuthViewModel
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class ApiTest : AppTest() {
    /**
     * Builds a new wrapper on each access, always over app's preferences.
     */
    private val prefs get() = SharedPreferencesApp.getInstance(app)

    /**
     * The observer is never removed. The helper waits for the first non-null value and requires
     * SUCCESS, using the resource's message as the failure text.
     */
    private fun <T> LiveData<Resource<Response<T>>>.get(): Response<T> {
        var r: Resource<Response<T>>? = null
        observeForever { r = it }
        waitUntil { r != null }
        assertEquals(r!!.message, Status.SUCCESS, r!!.status)
        return r!!.data!!
    }

    /**
     * Asserts a non-null body, so error responses must be read through get().errorBody() instead.
     */
    private fun <T> LiveData<Resource<Response<T>>>.body() = get().body()!!

    // every public AuthViewModel call reaches the server, from sign-up to deleting the account
    @Test
    fun authCalls() {
        val vm = AuthViewModel().apply { init(app) }
        // A random seven-digit suffix, such as 1234567, gives "+60191234567": a plus sign and 11
        // digits, within isPhone's 9 to 15. Repeated runs use different numbers.
        val m = "+6019" + (1000000..9999999).random()
        assertEquals(201, vm.register(UserModel.Register("Aina", "1990-05-01", "aina@mail.my", m, "secret1", "secret1", 1, 2)).get().code())
        assertEquals("Malaysia", vm.getCountries().body().data!!.results!![0].name)
        // A login before verification returns no token.
        assertNull(vm.login(m, "secret1").body().data!!.token)
        assertTrue(vm.verify(m, backend.codeFor(m)).body().data!!.is_verified!!)
        // The stored token is what later calls authenticate with, so it must be saved before
        // getProfile.
        prefs.saveToken(vm.login(m, "secret1").body().data!!.token)
        assertEquals(m, vm.getProfile().body().data!!.mobile)
        val doc = vm.uploadImage(1, File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2)) }).body().data!!
        assertEquals("me.png", doc.document)
        // Passing doc.id links the uploaded image; the next line checks that image_url equals its
        // doc_url.
        val u = vm.updateProfile("Aina Z", "Hi", "z@mail.my", doc.id).body().data!!
        assertEquals(listOf("Aina Z", "Hi", "z@mail.my", doc.doc_url), listOf(u.full_name, u.bio, u.email, u.image_url))
        // Each password change is confirmed by logging in with the new password, so these steps
        // must stay in this order.
        assertEquals(200, vm.changePassword("secret1", "secret2", "secret2").body().code)
        assertNotNull(vm.login(m, "secret2").body().data!!.token)
        assertEquals(200, vm.forgotPassword(m).body().code)
        assertEquals(200, vm.verifyForgotPassword(m, backend.codeFor(m), "secret3").body().code)
        assertNotNull(vm.login(m, "secret3").body().data!!.token)
        assertEquals(200, vm.deleteAccount().body().code)
        // After deletion the stored token is rejected with 401 in the body's code field.
        assertEquals(401, vm.getProfile().body().code)
        val refused = vm.login(m, "secret3").get().errorBody()!!.string()
        assertEquals("\n○ Unable to log in with provided credentials.",
            Gson().fromJson(refused, BaseModel.BaseData::class.java).errors!!.handleErrorMessage())
    }

    // ApiClient's headers, read from the stored settings on each request
    @Test
    fun headers() {
        val seen = CopyOnWriteArrayList<Headers>()
        // Port 0 lets the system pick a free port. The handler records every request's headers and
        // answers with an empty result list.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestHeaders
            val b = """{"code":200,"data":{"results":[]}}""".toByteArray()
            ex.sendResponseHeaders(200, b.size.toLong())
            ex.responseBody.write(b)
            ex.close()
        }
        server.start()
        try {
            // Writing base_url into the same preferences file points ApiClient at the local
            // server; commit writes it before the next call.
            val edit = app.getSharedPreferences(SharedPreferencesApp.PREFS, 0).edit()
            edit.putString("base_url", "http://127.0.0.1:${server.address.port}/api/v1/").putString(Constants.LANG, "ms")
                .putString(Constants.COUNTRY, "MY").commit()
            prefs.apply { saveToken("tok123"); latitude = "3.139"; longitude = "101.68" }
            val vm = AuthViewModel().apply { init(app) }
            vm.getCountries().get()
            edit.remove(Constants.LANG).remove(Constants.COUNTRY).commit()
            prefs.apply { saveToken(null); latitude = "null"; longitude = "null" }
            vm.getProfile().get()
            val names = listOf("Accept-Language", "Content-Language", "X-Client-Language", "Authorization", "country",
                "X-Client-Latitude", "X-Client-Longitude", "X-Client-Platform-Name")
            val os = "Android ${Build.VERSION.RELEASE}"
            // seen[0] and seen[1] follow request order, because each get() waits for its response
            // before the next call.
            assertEquals(listOf("ms", "ms", "ms", "tok123", "MY", "3.139", "101.68", os), names.map { seen[0].getFirst(it) })
            assertEquals(listOf("ar", "ar", "ar", null, "SA", null, null, os), names.map { seen[1].getFirst(it) })
        } finally {
            server.stop(0)
        }
    }
}
