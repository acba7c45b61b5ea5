/*
 * Collects a donation amount and a payment method, then asks the view model to create the donation
 * and routes the user by the code in the response body. The amount comes from a typed field or
 * from a list of preset amounts, and both write the same `amount` field. The payment method comes
 * from a radio group and is kept in `paymentType`. A body code of `HTTP_OK` opens
 * `PaymentActivity` with the returned data. An unauthorized or 403 code clears preferences and
 * restarts at `SplashActivity`, and any other code shows an error dialog.
 */
package com.obnera.newzia.ui.activity.main

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.MyCycleAdapter
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.componants.recyclerview.setOnItemClickListener
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityDonationBinding
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.helper.afterTextChange
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.auth.SplashActivity

class DonationActivity : BaseActivity<ActivityDonationBinding>() {
    /**
     * Starts at 1, the value the radio listener assigns for `radioBillplz`, while `radioPaypal`
     * assigns 0; the number is passed unchanged to `donate`.
     */
    var paymentType: Int = 1
    /**
     * Zero means nothing to donate; the donate button ignores clicks until this is positive.
     */
    var amount: Int = 0

    override fun ViewBind(li: LayoutInflater): ActivityDonationBinding =
        ActivityDonationBinding.inflate(li)

    override fun inti() {
        handleClicks()
        setAmountRecycler()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.editAmount.afterTextChange { it, s ->
            if (s.isNotEmpty()) {
                // Input that is not an Int, such as "abc" or "99999999999", falls back to 0, so
                // the button reads "Donate RM 0" and does nothing.
                amount = s.toIntOrNull() ?: 0
                binding.btnDonate.text = "Donate RM $amount"
            } else {
                amount = 0
                binding.btnDonate.text = "Donate RM 0"

            }

        }
        // Any other checked id leaves `paymentType` as it was.
        binding.radioGroup.setOnCheckedChangeListener() { rg, checkedId ->
            when (checkedId) {
                R.id.radioPaypal -> paymentType = 0
                R.id.radioBillplz -> paymentType = 1
            }

        }

        binding.btnDonate.setOnClickListener {
            if (amount > 0)
                callDonationApi()
        }
    }

    private fun setAmountRecycler() {
        val list = ArrayList<Int>()
        list.add(100)
        list.add(200)
        list.add(300)
        list.add(400)
        list.add(500)
        list.add(600)

        binding.recyclerAmount.adapter = MyCycleAdapter(R.layout.row_donation_amount, list)
        binding.recyclerAmount.setOnItemClickListener<Int> { it, position, type ->
            when (type) {
                // Only item taps change the amount; tapping the preset 300 sets `amount` to 300
                // and writes "300" into the field so it matches the button.
                ViewBinder.Type.Item -> {
                    amount = it
                    binding.editAmount.setText("$amount")
                    binding.btnDonate.text = "Donate RM $amount"
                }
                else -> {}
            }
        }


    }

    private fun callDonationApi() {
        // The progress dialog stays up until a `SUCCESS` or `ERROR` status arrives; other statuses
        // leave it showing.
        viewModel.showDialog()
        viewModel.donate(amount, paymentType).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    viewModel.hideDialog()
                    // The error body is read once into a string here, and "{}" stands in when
                    // there is none so the later Gson parse still gets a JSON object.
                    val dataError = it.data?.errorBody()?.string() ?: "{}"
                    Log.d("TAG", "callDonationApi: ${dataError}")
                    Log.d("TAG", "callDonationApi: ${it.data?.code()}")
                    Log.d("TAG", "callDonationApi: ${it.data?.body()?.code}")
                    // `SUCCESS` only means a response arrived; the outcome is decided by the
                    // `code` field inside the body, which is null for non-2xx HTTP replies.
                    if (it.data?.body()?.code == Constants.HTTP_OK) {
                        startActivity(
                            Intent(
                                this,
                                PaymentActivity::class.java
                            ).putExtra(Constants.MODEL, it.data.body()?.data)
                        )
                    } else if (it.data?.body()?.code == Constants.HTTP_UNAUTHORIZED || it.data?.body()?.code == 403) {
                        showWarningDialog(
                            getString(R.string.token_expired)
                        ) {
                            // Stored preferences are cleared before the restart, and
                            // `finishAffinity` removes every activity in the task so back cannot
                            // return here.
                            SharedPreferencesApp.getInstance(this).clear()
                            startActivity(this, SplashActivity::class.java)
                            finishAffinity()
                        }
                    } else {

                        // `runCatching` turns malformed error JSON into null instead of throwing.
                        val data: BaseModel.BaseData? =
                            runCatching { Gson().fromJson(dataError, BaseModel.BaseData::class.java) }.getOrNull()

                        // The body's message is preferred, then the parsed errors, then the
                        // generic error string.
                        val message =
                            it?.data?.body()?.message ?: data?.errors?.handleErrorMessage()
                            ?: getString(R.string.error)

                        showWarningDialog(message) {

                        }
                    }


                }
                // A failed request only hides the dialog; no message is shown.
                Status.ERROR -> {
                    viewModel.hideDialog()
                }
                else -> {}
            }
        }
    }


}
