/*
 * Registers a new account from a form and then opens the OTP screen. On start it loads the country
 * list into the spinner and attaches the date-of-birth and submit listeners. The picker and
 * spinner callbacks fill dob and country, and isValid builds mobile, so the register call always
 * sees the values from the last validation. The response is observed as a Resource whose status
 * picks the branch. On success it navigates to OTP; otherwise it shows a warning dialog with the
 * best message it can find.
 */
package com.obnera.newzia.ui.activity.auth

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.componants.SpinnerAdapter
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.CountryModel
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityRegisterBinding
import com.obnera.newzia.helper.isNotEmptyMsg
import com.obnera.newzia.helper.isPhone
import com.obnera.newzia.helper.isValidConfirmPassword
import com.obnera.newzia.helper.isValidEmail
import com.obnera.newzia.helper.isValidPassword
import com.obnera.newzia.helper.showDatePicker
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.toStringValue
import com.obnera.newzia.helper.toastWarning
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    /**
     * Stays null until the date picker callback stores a value; isValid treats null or empty as
     * missing.
     */
    var dob: String? = null
    /**
     * 0 means no country chosen; the spinner listener replaces it with the selected item's id, and
     * isValid compares against 0.
     */
    var country: Int? = 0
    var mobile: String? = null
    /**
     * Sent unchanged in every registration body; nothing in this class reassigns it.
     */
    var gender: Int = 2

    override fun ViewBind(li: LayoutInflater): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(li)
    }

    /**
     * The countries request starts first so the spinner can fill while the click listeners are
     * attached.
     */
    override fun inti() {
        callCountriesApi()
        handleClicks()
    }

    private fun callRegisterApi() {
        // The dialog shown here is hidden only in the SUCCESS and ERROR branches below.
        authViewModel.showDialog()
        val body = UserModel.Register(
            binding.editFullName.toStringValue(),
            dob ?: "",
            binding.editEmailAddress.toStringValue(),
            mobile ?: "",
            binding.editPassword.toStringValue(),
            binding.editConfirmPassword.toStringValue(),
            country ?: 0,
            gender
        )
        authViewModel.register(body).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    authViewModel.hideDialog()
                    // The error body is read into a string once, before the branch; a missing body
                    // becomes "{}" so Gson still gets valid JSON.
                    val errorBody =
                        resource.data?.errorBody()?.string() ?: "{}"
                    // Success here means the HTTP status of the response, not a code field in the
                    // parsed body as in the countries call.
                    if (resource.data?.code() == Constants.HTTP_CREATED) {
                        val intent = Intent(this, OTPActivity::class.java)
                        // The OTP screen gets the mobile echoed in the response body's data, not
                        // the local mobile field, plus the TYPE_REGISTER marker.
                        startActivity(
                            intent.putExtra(
                                "MOBILE",
                                resource.data?.body()?.data?.mobile
                            ).putExtra("TYPE", "TYPE_REGISTER")
                        )

                    } else {
                        // fromJson throws on malformed JSON; runCatching turns that into null so
                        // the fallback message applies.
                        val parsedError =
                            runCatching { Gson().fromJson(
                                errorBody,
                                BaseModel.BaseData::class.java
                            ) }.getOrNull()
                        // Order of preference: the body's message, then the parsed errors'
                        // handleErrorMessage, then the generic error string.
                        val msg =
                            resource.data?.body()?.message ?: parsedError?.errors?.handleErrorMessage()
                            ?: getString(R.string.error)
                        showWarningDialog(msg) {
                        }
                    }
                }

                Status.ERROR -> {
                    // An ERROR status only closes the dialog; no message is shown.
                    authViewModel.hideDialog()
                }

                Status.LOADING -> {


                }
                else -> {}
            }

        }


    }


    private fun isValid(): Boolean {

        // Built before any check. For example, code 44 and input 7700900123 give "+447700900123".
        // Because it is a concatenation, mobile is non-null from here on.
        mobile =
            "+" + binding.ccp.selectedCountryCode + binding.editMobile.toStringValue()

        // These toasts only warn and do not return, so each missing item can raise its own toast
        // and the final check still runs.
        if (country == 0) {
            toastWarning(this, getString(R.string.select_country))
        }
        if (dob.isNullOrEmpty()) {
            toastWarning(this, getString(R.string.select_dob))
        }
        if (this.mobile != null) {
            if (!this.mobile?.isPhone()!!)
                toastWarning(this, getString(R.string.invalid_phone))
        }

        // && short-circuits, so validators after the first failing one are not evaluated on this
        // call.
        if (binding.editFullName.isNotEmptyMsg()
            && !dob.isNullOrEmpty()
            && binding.editEmailAddress.isValidEmail()
            && (this.mobile != null && this.mobile?.isPhone()!!)
            && (country != 0)
            && binding.editPassword.isValidPassword()
            && binding.editPassword.isValidConfirmPassword(binding.editConfirmPassword)
        ) {
            return true
        }
        return false
    }

    private fun handleClicks() {
        binding.txtDOB.setOnClickListener {
            showDatePicker(this) {
                // The picker hands back the chosen date as a string, which is stored as-is and
                // sent as dob.
                dob = it
            }
        }
        binding.btnSignInawithEmail.setOnClickListener {
            val valid = isValid()
            Log.d("TAG", "handleClicks:" + valid + " ")
            // The API is called only when every check in isValid passed.
            if (valid) {
                callRegisterApi()
            }
        }

    }

    private fun setCountrySpinner(list: ArrayList<CountryModel>) {
        val spinnerAdapter = SpinnerAdapter(
            this,
            list,
            binding.spinnerCountry
        )
        binding.spinnerCountry.setSpinnerAdapter(spinnerAdapter)

        // Only the new item's id is kept. Until the user selects something, country stays 0 and
        // validation fails.
        binding.spinnerCountry.setOnSpinnerItemSelectedListener<CountryModel> { oldIndex, oldItem, newIndex, newItem ->
            country = newItem.id
        }

    }

    private fun callCountriesApi() {
        authViewModel.showDialog()
        authViewModel.getCountries().observe(this) { resource ->

            when (resource.status) {
                Status.SUCCESS -> {
                    authViewModel.hideDialog()
                    // Success here means the code field inside the parsed body, not the HTTP
                    // status.
                    if (resource.data?.body()?.code == Constants.HTTP_OK) {
                        val listData =
                            resource.data.body()?.data?.results
                        val list = ArrayList<CountryModel>()
                        // A null results list still produces an empty spinner instead of skipping
                        // setup.
                        if (listData != null) {
                            list.addAll(listData)
                        }
                        setCountrySpinner(list)

                    }


                }

                // A failed countries request leaves the spinner unset, so country stays 0.
                Status.ERROR -> authViewModel.hideDialog()

                Status.LOADING -> {}
                else -> {}
            }
        }
    }

}
