package com.obnera.newzia.ui.activity.auth

import android.view.LayoutInflater
import com.obnera.newzia.databinding.ActivitySplashBinding
import com.obnera.newzia.helper.isLogin
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.HomeActivity
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val timer = Timer()

    override fun ViewBind(li: LayoutInflater) = ActivitySplashBinding.inflate(li)
    override fun inti() {

        // Opens the welcome or home screen after a short delay
        runOnUiThread {
            // The task fires once, 1500 ms later, and checks login only at that moment, not when
            // the splash is created.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (!isLogin()) {
                        startActivity(WelcomeActivity::class.java)
                    } else {
                        startActivity(HomeActivity::class.java)
                    }
                    // Clears the splash and everything under it, so Back from the next screen
                    // leaves the app.
                    finishAffinity()
                }
            }, 1500)
        }
    }

    // Stops the timer's thread, and its task when the user leaves before the delay ends.
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
