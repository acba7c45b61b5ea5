/*
 * Completes a password reset by sending the mobile number, the OTP and a new password, then opens
 * the success screen. The mobile number comes from the launching intent and is shown in the
 * subtitle. The submit listener runs isValid, and only when it passes does it call
 * verifyForgotPassword. That call is observed like the other auth screens: a success code
 * navigates, and any other reply shows a warning dialog.
 */
package com.obnera.newzia.ui.activity.auth

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityResetPasswordBinding
import com.obnera.newzia.helper.isValidConfirmPassword
import com.obnera.newzia.helper.isValidPassword
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {
    var mobile: String = ""

    override fun ViewBind(li: LayoutInflater): ActivityResetPasswordBinding {
        return ActivityResetPasswordBinding.inflate(li)
    }

    override fun inti() {
        // If the extra is absent, toString() on null yields the text "null", which is then sent
        // and displayed.
        mobile = intent.extras?.getString("MOBILE").toString()
        handleClicks()
        // Runs after mobile is read so the subtitle shows the number the code was sent to.
        binding.tvsubTitle.text = "${getString(R.string.enter_6_digit_code)} $mobile"

    }

    private fun callResetPasswordApi() {
        authViewModel.showDialog()

        // The OTP and the password are passed as raw field text; validation happened before this
        // call.
        authViewModel.verifyForgotPassword(
            mobile,
            binding.editOTP.text.toString(),
            binding.inputPassword.text.toString()
        ).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    authViewModel.hideDialog()
                    // The error body is read once, before the branch; no body falls back to "{}"
                    // so parsing still has JSON.
                    val errorBody =
                        resource.data?.errorBody()?.string() ?: "{}"
                    // Success is judged by the code field in the parsed body, not by the HTTP
                    // status.
                    if (resource.data?.body()?.code == Constants.HTTP_OK) {
                        val intent = Intent(this, SuccessActivity::class.java)
                        // The TYPE_FORGOT marker tells the success screen which flow finished.
                        startActivity(
                            intent.putExtra("TYPE", "TYPE_FORGOT")
                        )

                    } else {
                        // Malformed JSON makes fromJson throw; runCatching yields null instead.
                        val parsedError =
                            runCatching { Gson().fromJson(
                                errorBody,
                                BaseModel.BaseData::class.java
                            ) }.getOrNull()
                        // The fallback here is invalid_credentials, not the generic error string
                        // used at registration.
                        val msg =
                            resource.data?.body()?.message ?: parsedError?.errors?.handleErrorMessage()
                            ?: getString(R.string.invalid_credentials)
                        this@ResetPasswordActivity.showWarningDialog(
                            msg
                        ) {
                        }
                    }
                }

                Status.ERROR -> {
                    // An ERROR status only hides the dialog; no message is shown.
                    authViewModel.hideDialog()
                }

                Status.LOADING -> {


                }
                else -> {}
            }

        }


    }

    private fun isValid(): Boolean {
        // The OTP must be exactly 6 characters, so "12345" fails. && stops at the first failure,
        // so the password checks may not run.
        if (binding.editOTP.text.toString().length == 6 && binding.inputPassword.isValidPassword() && binding.inputConfirmPassword.isValidConfirmPassword(
                binding.inputPassword
            )
        ) {
            return true

        }
        return false
    }

    private fun handleClicks() {
        binding.btnSignInawithEmail.setOnClickListener {
            if (isValid()) {
                callResetPasswordApi()
            }
        }
    }
}
