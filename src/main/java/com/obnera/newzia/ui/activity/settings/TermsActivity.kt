/*
 * Shows a text page fetched by page type. The type comes from the launching intent's "TYPE" extra.
 * handleClicks then wires the back action, starts the page request and sets a default title, and
 * inti afterwards swaps the title when the type is 2. The observed result fills the scrollable
 * content view, and the loading dialog is hidden on both success and error.
 */
package com.obnera.newzia.ui.activity.settings

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityTermsBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class TermsActivity : BaseActivity<ActivityTermsBinding>() {

    /**
     * Page type passed to getConstancePage; it must be set before callPagesApi runs.
     */
    var type: Int = 1


    override fun ViewBind(li: LayoutInflater): ActivityTermsBinding {
        return ActivityTermsBinding.inflate(li)
    }

    override fun inti() {

        // get Arguments
        val bundle = intent.extras
        // With no extras the type stays 1; with extras but no "TYPE" key, getInt yields 0.
        type = if (bundle != null) {
            bundle.getInt("TYPE")
        } else {
            1
        }
        handleClicks()


        // change title name dynamically
        if (type == 2)
            binding.toolbar.txtBack.text = getString(R.string.nav_about)
    }


    // this function is used to handle on viewsClick
    private fun handleClicks() {

        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }

        // call pages api and fetch terms use condition data
        callPagesApi()

        binding.toolbar.txtBack.text = getString(R.string.nav_terms)

        // Make the content text scrollable
        binding.txtContent.movementMethod = ScrollingMovementMethod()
    }


    private fun callPagesApi() {
        viewModel.showDialog()
        viewModel.getConstancePage(type).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.hideDialog()
                        if (it.data != null && it.data.body() != null && it.data.body()?.code == Constants.HTTP_OK) {
                            it.data.body().let {
                                binding.txtContent.text = it?.data?.desc
                            }
                        }
                    }
                    Status.ERROR -> {
                        viewModel.hideDialog()
                    }

                    Status.LOADING -> {

                    }

                    else -> {

                    }
                }
            }
        })
    }
}
