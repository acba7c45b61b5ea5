package com.obnera.newzia

import com.obnera.newzia.ui.activity.auth.SplashActivity
import org.junit.Test

/** The README's start: launches SplashActivity and prints the screen that opens after it. */
class AppStart : AppTest() {
    @Test
    fun start() {
        start(SplashActivity::class.java)
        println("Opened after the splash: " + nextScreen().component!!.shortClassName)
    }
}
