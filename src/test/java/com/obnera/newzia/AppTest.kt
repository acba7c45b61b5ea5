package com.obnera.newzia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.obnera.newzia.backend.Backend
import com.obnera.newzia.helper.SharedPreferencesApp
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app's screens under Robolectric against the backend stand-in of stubs/. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend: Backend by lazy { Backend.start() }
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtBackend() {
        app.getSharedPreferences(SharedPreferencesApp.PREFS, 0).edit().putString("base_url", backend.baseUrl()).commit()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Waits for the next screen the app opens and returns its intent. */
    fun nextScreen(): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens the screen an intent names, as the system would. */
    fun open(intent: Intent): Activity =
        start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
}
