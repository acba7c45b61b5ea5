/*
 * Loads contact details through the view model and shows the address, phone and email. inti wires
 * the toolbar's back action first and then starts the request. A progress dialog stays up until
 * the observed result reports success or error. Only a success whose body code equals
 * Constants.HTTP_OK stores the InfoModel and fills the text views. Any other outcome leaves the
 * views as they were laid out.
 */
package com.obnera.newzia.ui.activity.settings

import android.view.LayoutInflater
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.InfoModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityContactUsBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    var infoModel : InfoModel? = null

    override fun ViewBind(li: LayoutInflater): ActivityContactUsBinding {
        return ActivityContactUsBinding.inflate(li)
    }

    override fun inti() {
        handleClicks()
        callInfoApi()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.txtBack.text = getString(R.string.nav_contact)
    }

    private fun callInfoApi() {
        viewModel.showDialog()
        viewModel.getInfo().observe(this,androidx.lifecycle.Observer{
            it?.let { mRes->
                when(mRes.status){
                    Status.SUCCESS->{
                        viewModel.hideDialog()

                        if(mRes.data!=null && mRes.data?.body()!=null && mRes.data?.body()?.code==Constants.HTTP_OK){

                            infoModel = mRes.data?.body()?.data

                            setData()

                        }
                    }
                    Status.ERROR->{
                        viewModel.hideDialog()
                    }
                    else ->{

                    }
                }
            }
        })
    }

    /**
     * A null field sets empty text on its view.
     */
    private fun setData(){
        binding.txtAddress.text = infoModel?.address
        binding.txtPhone.text = infoModel?.phone
        binding.txtEmail.text = infoModel?.email

    }
}
