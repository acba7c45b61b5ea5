/*
 * Opens the bill URL from the `DonationModel` received in the intent in a JavaScript-enabled
 * WebView and watches each navigation for the payment result. A URL containing "status=success"
 * opens `DonationSuccessActivity`, and one containing "status=fail" shows a toast. Both close this
 * screen, and any other URL loads in the same WebView.
 */
package com.obnera.newzia.ui.activity.main

import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.DonationModel
import com.obnera.newzia.databinding.ActivityPaymentBinding
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.helper.toastError
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class PaymentActivity : BaseActivity<ActivityPaymentBinding>() {

    var model: DonationModel? = null
    override fun ViewBind(li: LayoutInflater): ActivityPaymentBinding =
        ActivityPaymentBinding.inflate(li)

    override fun inti() {
        // `model` must be set before `setWebView` runs, because that method reads its `bill_url`.
        model = intent.extras?.get(Constants.MODEL) as DonationModel
        handleClicks()
        binding.toolbar.txtBack.text = getString(R.string.payment)
        setWebView()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
    }


    private fun setWebView() {
        binding.wbPayment.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("TAG", "shouldOverrideUrlLoading: $url")
                if (url.contains("status=success")) {
                    startActivity(this@PaymentActivity, DonationSuccessActivity::class.java)
                    finish()
                } else if (url.contains("status=fail")) {
                    toastError(this@PaymentActivity, getString(R.string.donation_fail))
                    finish()
                } else
                    view.loadUrl(url)
                // Returning true marks every navigation as handled here, which is why the plain
                // case calls `loadUrl` itself.
                return true
            }
        }
        binding.wbPayment.settings.javaScriptEnabled = true
        binding.wbPayment.loadUrl(model?.bill_url ?: "")
    }

}
