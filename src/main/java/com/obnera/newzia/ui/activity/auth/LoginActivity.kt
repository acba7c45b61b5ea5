/*
 * Signs a user in with phone and password through the auth view model and routes by the response.
 * A body code of Constants.HTTP_OK with a verified user stores the token and user in
 * SharedPreferencesApp and opens HomeActivity, while an unverified user is sent to OTPActivity.
 * Other codes show a warning built from the body or the error body. The other two buttons open the
 * forgot-password and registration screens, and isValid must run before callLoginApi because it
 * fills mobile.
 */
package com.obnera.newzia.ui.activity.auth

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityLoginBinding
import com.obnera.newzia.helper.isPhone
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.helper.toStringValue
import com.obnera.newzia.helper.isValidPassword
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.HomeActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(li)
    }

    /**
     * Set by isValid on each sign-in tap and read by callLoginApi; null until the first tap.
     */
    var mobile: String? = null
    override fun inti() {

        handleClicks()
    }


    private fun callLoginApi() {
        authViewModel.showDialog()
        // The password is read straight from the field at call time, while the phone comes from
        // the mobile that isValid just built.
        authViewModel.login(mobile.orEmpty(), binding.inputPassword.toStringValue()).observe(this) { resource ->
            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        // Read once before the code check so the else branch can parse it; falls
                        // back to "{}" when there is no error body.
                        val errorBody = resource.data?.errorBody()?.string() ?: "{}"
                        if (resource.data?.body()?.code == Constants.HTTP_OK) {
                            // Verified users are logged in directly, others go through OTP verification
                            if (resource.data.body()?.data?.is_verified == true) {
                                // Token and user are both saved before HomeActivity is started.
                                SharedPreferencesApp.getInstance(this).saveToken(resource.data.body()?.data?.token)
                                SharedPreferencesApp.getInstance(this).saveUser(resource.data.body()?.data)
                                startActivity(this, HomeActivity::class.java)
                                // finishAffinity closes this activity and those below it in the
                                // task, so Back from home does not return to login.
                                finishAffinity()
                            } else {
                                // The number sent on is the one in the response data, not the
                                // typed mobile; OTPActivity reads only "MOBILE" from these extras.
                                val intent = Intent(this, OTPActivity::class.java)
                                startActivity(
                                    intent.putExtra(
                                        "MOBILE", resource.data.body()?.data?.mobile
                                    ).putExtra("TYPE", "TYPE_REGISTER")
                                )
                            }

                        } else {
                            val errorModel = runCatching { Gson().fromJson(errorBody, BaseModel.BaseData::class.java) }.getOrNull()
                            val baseModel = resource.data?.body()
                            // Same fallback order as the other auth screens: the body message,
                            // then the parsed errors, then invalid_credentials.
                            var errorMessage =
                                baseModel?.message ?: errorModel?.errors?.handleErrorMessage() ?: getString(
                                    R.string.invalid_credentials
                                )
                            showWarningDialog(errorMessage) {}
                        }


                    }

                    // Logs raw response details before hiding the dialog and showing the generic
                    // error.
                    Status.ERROR -> {
                        // Each errorBody().string() call consumes the body, so logging it here
                        // leaves nothing to read later. On ERROR the user gets the generic error.
                        Log.d("TAG", "callLoginApi: ${resource.data?.errorBody()?.string()}")
                        Log.d("TAG", "callLoginApi: ${resource.data?.raw()}")
                        Log.d("TAG", "callLoginApi: ${resource.data?.code()}")

                        authViewModel.hideDialog()
                        showWarningDialog(getString(R.string.error)) {}
                    }

                    else -> {}
                }
            }


        }
    }

    private fun isValid(): Boolean {
        mobile = "+${binding.ccp.selectedCountryCode}${binding.etPhn.toStringValue()}"

        // The && stops at the first failure, so an invalid phone skips the password check; e.g. a
        // valid number with a rejected password returns false and no request is sent.
        return (mobile!!.isPhone() && binding.inputPassword.isValidPassword())
    }

    private fun handleClicks() {
        binding.btnSignInawithEmail.setOnClickListener {
            if (isValid()) {
                callLoginApi()
            }
        }
        // These two buttons open their screens without validating any input.
        binding.txtForgotPassword.setOnClickListener {
            startActivity(this, ForgotPasswordActivity::class.java)
        }
        binding.btnCreateAccount.setOnClickListener {
            startActivity(this, RegisterActivity::class.java)
        }
    }
}
