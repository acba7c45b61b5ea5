/*
 * One Robolectric test checks the packaged app against its generated R class. It opens the
 * activity named by the launch intent and compares the app theme, then looks up every R field by
 * name in the resources.
 */
package com.obnera.newzia

import com.obnera.newzia.ui.activity.auth.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourcesTest : AppTest() {
    // Build: the launcher starts SplashActivity with the app's theme, and every resource the app ships has R.java's id.
    @Test
    fun launcherAndResourceIds() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        assertTrue(splash is SplashActivity)
        assertEquals(R.style.Theme_NewZia_NoActionBar, app.applicationInfo.theme)
        var found = 0
        for (type in R::class.java.classes) for (field in type.fields) {
            val id = app.resources.getIdentifier(field.name, type.simpleName, app.packageName)
                .takeIf { it != 0 } ?: app.resources.getIdentifier(field.name.replace('_', '.'), type.simpleName, app.packageName)
            if (id == 0) continue
            assertEquals(field.name, field.getInt(null), id)
            found++
        }
        assertTrue("$found", found >= 254)
    }
}
