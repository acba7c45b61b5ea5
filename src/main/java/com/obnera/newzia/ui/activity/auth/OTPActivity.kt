/*
 * Verifies a six-digit code for the number passed under "MOBILE" and, when the response body code
 * equals Constants.HTTP_OK, opens SuccessActivity with TYPE_REGISTER. inti reads the number before
 * wiring the button and setting the subtitle. The button calls verification only when the code
 * field holds exactly six characters.
 */
package com.obnera.newzia.ui.activity.auth

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityOtpactivityBinding
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class OTPActivity : BaseActivity<ActivityOtpactivityBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivityOtpactivityBinding {
        return ActivityOtpactivityBinding.inflate(li)
    }

    var mobile: String? = null
    override fun inti() {
        // Only "MOBILE" is read; a "TYPE" extra sent by the caller is not used here.
        mobile = intent.extras?.getString("MOBILE")
        handleClicks()
        binding.tvsubTitle.setText(getString(R.string.enter_6_digit_code)+" $mobile")

    }

    private fun handleClicks() {
        binding.btnSignInawithEmail.setOnClickListener {
            // Length is the only check, e.g. "12345" does nothing and "123456" calls the API; the
            // characters themselves are not validated.
            if(binding.editOTP.text.toString().length==6) callVerifyOTP()
        }
    }

    private fun callVerifyOTP() {
        authViewModel.showDialog()
        authViewModel.verify(mobile.orEmpty(), binding.editOTP.text.toString()).observe(this) { resource ->
            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        // Read before the code check so the else branch can parse it into an error
                        // model.
                        val errorBody = resource.data?.errorBody()?.string() ?: "{}"
                        if (resource.data?.body()?.code == Constants.HTTP_OK) {
                            startActivity(Intent(this, SuccessActivity::class.java).putExtra("TYPE", "TYPE_REGISTER"))

                        } else {
                            val errorModel = runCatching { Gson().fromJson(errorBody, BaseModel.BaseData::class.java) }.getOrNull()
                            val baseModel = resource.data?.body()
                            // Falls back to the generic error string, not the invalid_credentials
                            // string used on login.
                            var errorMessage =
                                baseModel?.message ?: errorModel?.errors?.handleErrorMessage() ?: getString(
                                    R.string.error
                                )
                            showWarningDialog(errorMessage) {}
                        }


                    }

                    // On ERROR only the dialog is hidden; no warning is shown.
                    Status.ERROR -> {
                        authViewModel.hideDialog()

                    }

                    else -> {}
                }
            }


        }
    }
}
