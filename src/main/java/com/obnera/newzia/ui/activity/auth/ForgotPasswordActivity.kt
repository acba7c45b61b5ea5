/*
 * Collects a phone number, asks the auth view model to start a password reset for it, and opens
 * ResetPasswordActivity with that number when the response body code equals Constants.HTTP_OK. The
 * button click runs isValid first, which builds and stores mobile, and only then does
 * callForgotPasswordApi read it, so that order must hold. Any other code shows a warning built
 * from the response.
 */
package com.obnera.newzia.ui.activity.auth

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityForgotPasswordBinding
import com.obnera.newzia.helper.isPhone
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.toStringValue
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivityForgotPasswordBinding {
        return ActivityForgotPasswordBinding.inflate(li)
    }

    /**
     * Written by isValid on each tap and read by the API call and the reset intent; null until the
     * first tap.
     */
    var mobile: String? = null
    override fun inti() {
        handleClicks()
    }

    private fun isValid(): Boolean {
        // Builds the full number as "+" plus the picker's country code plus the typed digits, e.g.
        // code 91 and 9876543210 give "+919876543210"; the !! below holds because this assignment
        // runs first.
        mobile =
            "+${binding.ccp.selectedCountryCode}${binding.etPhn.toStringValue()}"
        return mobile!!.isPhone()
    }

    private fun callForgotPasswordApi() {
        // The dialog shown here is hidden on SUCCESS and ERROR; any other status leaves it up.
        authViewModel.showDialog()
        authViewModel.forgotPassword(mobile.orEmpty()).observe(this) { resource ->
            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        // The error body is read once here, before the code check, and reused
                        // below; it falls back to "{}" so the Gson parse still gets valid JSON.
                        val errorBody = resource.data?.errorBody()?.string() ?: "{}"
                        if (resource.data?.body()?.code == Constants.HTTP_OK) {
                            // The number goes under "MOBILE" so the reset screen gets the same
                            // value that was sent.
                            startActivity(
                                Intent(
                                    this,
                                    ResetPasswordActivity::class.java
                                ).putExtra("MOBILE", mobile)
                            )
                        } else {
                            // A parse failure yields null instead of throwing, so the message
                            // chain can fall through.
                            val errorModel = runCatching { Gson().fromJson(errorBody, BaseModel.BaseData::class.java) }.getOrNull()

                            val baseModel = resource.data?.body()
                            // Message priority: the body's own message, then the parsed error
                            // body's errors, then the invalid_credentials string.
                            var errorMessage =
                                baseModel?.message ?: errorModel?.errors?.handleErrorMessage() ?: getString(
                                    R.string.invalid_credentials
                                )
                            showWarningDialog(errorMessage) {}
                        }


                    }

                    Status.ERROR -> {
                        authViewModel.hideDialog()
                        showWarningDialog(getString(R.string.error)) {}

                    }

                    else -> {}
                }
            }

        }
    }

    private fun handleClicks() {
        binding.btnSignInawithEmail.setOnClickListener {
            if (isValid()) {
                callForgotPasswordApi()
            }
        }
    }
}
