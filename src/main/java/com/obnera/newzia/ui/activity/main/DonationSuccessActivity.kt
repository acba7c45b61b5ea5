/*
 * Shows the donation confirmation screen, whose button opens `HomeActivity` and uses
 * `finishAffinity` to close every activity below it, so back cannot return to the payment flow.
 */
package com.obnera.newzia.ui.activity.main

import android.view.LayoutInflater
import com.obnera.newzia.databinding.ActivityDonationSuccessBinding
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.HomeActivity

class DonationSuccessActivity : BaseActivity<ActivityDonationSuccessBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivityDonationSuccessBinding =
        ActivityDonationSuccessBinding.inflate(li)

    override fun inti() {
        binding.btnGoHome.setOnClickListener {
            startActivity(this, HomeActivity::class.java)
            finishAffinity()
        }
    }
}
