/*
 * Lets the user view and edit their profile. On setup, it fetches the profile through
 * authViewModel and fills the form. Picking an image uploads it straight away and keeps the
 * returned id. The update button sends the name, bio and email with that id. Each call shows the
 * shared progress dialog before observing and hides it on SUCCESS or ERROR. Update reads image_id
 * at click time, so a new image is attached only if its upload has already succeeded; otherwise
 * null is sent.
 */
package com.obnera.newzia.ui.activity.settings

import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import co.csadev.kwikpicker.KwikPicker
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityProfileBinding
import com.obnera.newzia.helper.getRealPathFromUri
import com.obnera.newzia.helper.isNotEmptyMsg
import com.obnera.newzia.helper.isValidEmail
import com.obnera.newzia.helper.loadImage
import com.obnera.newzia.helper.showSuccessDialog
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.storageIsGranted
import com.obnera.newzia.helper.toStringValue
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity
import java.io.File

class ProfileActivity : BaseActivity<ActivityProfileBinding>() {
    var model: UserModel? = null
    /**
     * The picked file, set in showImagePicker and read by callUploadImageApi.
     */
    var image: File? = null
    /**
     * Id returned by a successful upload; it stays null until then and is passed unchanged to
     * updateProfile.
     */
    var image_id: Int? = null
    override fun ViewBind(li: LayoutInflater): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(li)
    }

    override fun inti() {
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        // The profile fetch runs once here during setup, not on a click.
        callProfileApi()
        binding.imgUser.setOnClickListener {
            showImagePicker()
        }
        binding.btnUpdate.setOnClickListener {
            if (isValid()) {
                callUpdateProfileApi()
            }
        }
        // The back control's text doubles as the screen title.
        binding.toolbar.txtBack.text = getString(R.string.nav_profile)
    }

    private fun callProfileApi() {
        authViewModel.showDialog()
        authViewModel.getProfile().observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        // Only a non-null body whose code equals Constants.HTTP_OK fills the form;
                        // any other reply leaves the fields empty and shows no message.
                        if (resource.data != null && resource.data.body() != null && resource.data.body()!!.code == Constants.HTTP_OK
                        ) {
                            model = resource.data.body()?.data
                            setData()
                        }
                    }

                    Status.ERROR -> {
                        authViewModel.hideDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun callUpdateProfileApi() {
        authViewModel.showDialog()
        authViewModel.updateProfile(
            binding.editName.toStringValue(),
            binding.editBio.toStringValue(),
            binding.editEmailAddress.toStringValue(),
            image_id
        ).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        // The error body is read once, before the branch, so both the log and the
                        // Gson parse below use the same text; "{}" stands in when there is none.
                        val errorBody = resource.data?.errorBody()?.string() ?: "{}"
                        Log.d("TAG", "callUpdateProfileApi: $errorBody")
                        Log.d("TAG", "callUpdateProfileApi: ${resource.data?.body()?.code}")
                        if (resource.data != null && resource.data.body() != null && resource.data.body()!!.code == Constants.HTTP_OK
                        ) {
                            showSuccessDialog(getString(R.string.update_success)){
                                finish()
                            }
                        }else{
                            // runCatching turns unparsable JSON into null, so the message chain
                            // below falls through to the generic text instead of throwing.
                            val res = runCatching { Gson().fromJson(
                                errorBody,
                                BaseModel.BaseData::class.java
                            ) }.getOrNull()
                            // The message comes from the body's message, then the parsed error's
                            // handleErrorMessage, then R.string.error. For example, a null body
                            // with an error body that has errors shows the handleErrorMessage
                            // text.
                            val msg = resource.data?.body()?.message ?: res?.errors?.handleErrorMessage() ?: getString(R.string.error)
                            showWarningDialog(msg){

                            }
                        }
                    }

                    Status.ERROR -> {
                        authViewModel.hideDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun callUploadImageApi() {
        authViewModel.showDialog()
        // Uploads the current image file, with 0 as the first argument.
        authViewModel.uploadImage(0, image).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        authViewModel.hideDialog()
                        val errorBody = resource.data?.errorBody()?.string() ?: "{}"
                        Log.d("TAG", "callUpdateProfileApi: $errorBody")
                        Log.d("TAG", "callUpdateProfileApi: ${resource.data?.body()?.code}")
                        if (resource.data != null && resource.data.body() != null && resource.data.body()!!.code == Constants.HTTP_OK
                        ) {
                            // Only the id is stored on success; the user sees just the preview
                            // already loaded in the picker callback.
                            image_id = resource.data.body()?.data?.id
                        }else{
                            val res = runCatching { Gson().fromJson(
                                errorBody,
                                BaseModel.BaseData::class.java
                            ) }.getOrNull()
                            val msg = resource.data?.body()?.message ?: res?.errors?.handleErrorMessage() ?: getString(R.string.error)
                            showWarningDialog(msg){
                            }
                        }
                    }

                    Status.ERROR -> {
                        authViewModel.hideDialog()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setData() {
        // An empty string is passed when the model or its image_url is null.
        binding.imgUser.loadImage(model?.image_url ?: "")
        binding.editName.setText(model?.full_name)
        binding.editEmailAddress.setText(model?.email)
        binding.editPhone.setText(model?.mobile)
        binding.editBio.setText(model?.bio)
    }

    private fun showImagePicker() {
        // storageIsGranted uses request code 555. When permission is missing, the picker is not
        // shown here, and onRequestPermissionsResult opens it later.
        if (storageIsGranted(this, 555)) {
            KwikPicker.Builder(
                this,
                imageView = { view, uri ->
                    Glide.with(this).load(uri).into(view);
                },
                selectedMediaList = { list ->
                    if (list.isNotEmpty()) {
                        // Content URIs are resolved to a file path through getRealPathFromUri; any
                        // other URI uses its path, or an empty path when that is null.
                        if (list[0].toString().contains("content", true)) {
                            image = File(getRealPathFromUri(list[0], this))
                        } else {
                            image = File(list[0].path ?: "")
                        }
                        // The preview is shown before the upload result is known, so a failed
                        // upload still leaves the new image on screen.
                        binding.imgUser.loadImage(list[0])
                        callUploadImageApi()
                        Log.d("TAG", "showImagePicker:${image?.path} ")
                        Log.d("TAG", "showImagePicker:${image?.name} ")
                        Log.d("TAG", "showImagePicker:${image?.absolutePath} ")
                    }
                },
                peekHeight = 1200,
                selectMaxCount = 1,
            ).create(this).show(supportFragmentManager)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reopens the picker only when the storage request (555) was granted.
        if (requestCode == 555 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            showImagePicker()
    }

    /**
     * The && chain stops at the first failing field, so at most one field's message appears per
     * tap; the phone field is neither checked nor sent.
     */
    private fun isValid(): Boolean {
        return binding.editName.isNotEmptyMsg()
                && binding.editBio.isNotEmptyMsg()
                && binding.editEmailAddress.isValidEmail()

    }
}
