/*
 * Shows a success screen whose title depends on the "TYPE" extra, then sends the user on to the
 * login screen.
 */
package com.obnera.newzia.ui.activity.auth

import android.view.LayoutInflater
import com.obnera.newzia.R
import com.obnera.newzia.databinding.ActivityRegisterSuccessBinding
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.ui.BaseActivity

class SuccessActivity : BaseActivity<ActivityRegisterSuccessBinding>() {
    override fun ViewBind(li: LayoutInflater) = ActivityRegisterSuccessBinding.inflate(li)

    var type: String? = null
    override fun inti() {

        type = intent?.extras?.getString("TYPE")
        // A missing extra leaves type null, which also counts as not a registration and gets the
        // password title.
        if (type != "TYPE_REGISTER") {
            binding.tvTitle.text = getString(R.string.Success_password)
        }
        binding.btnSignInawithEmail.setOnClickListener {
            startActivity(LoginActivity::class.java)
            // finishAffinity closes the other activities of this task, so Back cannot return here.
            finishAffinity()
        }

    }

}
