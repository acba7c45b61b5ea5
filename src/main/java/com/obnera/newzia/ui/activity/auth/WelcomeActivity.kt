/*
 * Offers a choice between signing in and skipping to the home screen, with both clicks wired in
 * handleClicks once the base class calls inti.
 */
package com.obnera.newzia.ui.activity.auth

import android.view.LayoutInflater
import com.obnera.newzia.databinding.ActivityWelcomeBinding
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.HomeActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    override fun ViewBind(li: LayoutInflater) = ActivityWelcomeBinding.inflate(li)

    override fun inti() {

        handleClicks()
    }


    private fun handleClicks() {
        binding.btnSignInawithEmail.setOnClickListener {
            startActivity(LoginActivity::class.java)
        }
        // Neither click finishes this screen, so Back from the opened screen returns here.
        binding.tvSkip.setOnClickListener {
            startActivity(HomeActivity::class.java)

        }
    }


}
