/*
 * Wraps the app's account and profile REST calls in coroutine-backed LiveData streams and holds a
 * modal progress spinner that screens can show and hide. Before calling any request method, a
 * caller must either pass an ApiService to the secondary constructor or call init with a Context.
 * Every call goes through the nullable apiService, and while it is null the call evaluates to null
 * instead of failing. Each request method returns a LiveData that, once observed, runs its call on
 * the IO dispatcher and emits a single Resource. That Resource is either success wrapping the
 * Retrofit Response, so non-2xx replies still arrive as success, or error carrying the exception
 * message.
 */
package com.obnera.newzia.dataManager.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.kaopiz.kprogresshud.KProgressHUD
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.CountryModel
import com.obnera.newzia.dataManager.models.DocumentModel
import com.obnera.newzia.dataManager.models.ListBaseModel
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.dataManager.network.ApiClient
import com.obnera.newzia.dataManager.network.ApiService
import com.obnera.newzia.dataManager.utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class AuthViewModel() : ViewModel() {
    /**
     * Public and mutable: init replaces whatever the constructor stored, and a null value makes
     * every request emit success with null data.
     */
    var apiService: ApiService? = null
    /**
     * Stays null until init runs, so showDialog and hideDialog do nothing before then.
     */
    private var hud: KProgressHUD? = null
    constructor(apiService: ApiService) : this() {
        this.apiService = apiService
    }

    fun init( context:Context){
        // Brings ApiClient's apiClient extension into scope with `with`, builds a client from the
        // context, and creates the service interface from it.
        apiService = with(ApiClient) { context.apiClient() }.create(ApiService::class.java)
        initialDialog(context)
    }
    fun login(mobile:String, password:String) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        // The block starts only when the LiveData gains an active observer, and each call to login
        // returns a new LiveData, so each call sends its own request.
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.login(UserModel.Login(mobile, password))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                // Any thrown exception, such as a network failure, becomes an error Resource; when
                // the exception has no message, a fixed fallback text is used.
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }
    fun register(user:UserModel.Register) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                // Builds a new Register from the fields of the given user rather than sending the
                // object that was passed in.
                val responseObj = apiService?.register(UserModel.Register(user.full_name,user.dob,user.email,user.mobile,user.password,user.confirm_password, user.country,user.gender))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    fun deleteAccount() : LiveData<Resource<Response<BaseModel<Any>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.deleteAccount()
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }
    fun getProfile() : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.getProfile()
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    fun updateProfile(full_name:String,  bio:String,email:String, image: Int?) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            // The model receives email second and bio third, the reverse of this method's
            // parameter order; a null image is passed through unchanged.
            val profile = UserModel.UpdateProfile(full_name, email, bio,  image)
            try {
                val responseObj = apiService?.updateProfile(profile)
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    fun uploadImage(doc_type: Int, document: File?) : LiveData<Resource<Response<BaseModel<DocumentModel>>>>  {
        return liveData(Dispatchers.IO) {
            // Both the part body and its declared type use this multipart media type.
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // With a null document the part is null and the request is still sent, carrying only
            // doc_type.
            val image: MultipartBody.Part? =
                document?.let { image ->
                    val photo = image.asRequestBody(mediaType)
                    // The file goes under the form field "document" and keeps its file name on
                    // disk, for example "photo.jpg".
                    MultipartBody.Part.createFormData("document", image.name, photo)
                }
            try {
                val responseObj = apiService?.uploadImage(doc_type, image)
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    fun getCountries() : LiveData<Resource<Response<BaseModel<ListBaseModel<CountryModel>>>>> {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.getCountries()
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }
    /**
     * Sends the mobile number together with the code entered for it.
     */
    fun verify(mobile:String, code:String) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.verify(UserModel.Verify(mobile, code))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }


    fun changePassword(old_password:String, password:String, confirm_password:String) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.changePassword(UserModel.ChangePassword(old_password,password, confirm_password))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }
    fun forgotPassword(mobile:String) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.forgotPassword(UserModel.ForgotPassword(mobile))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }
    /**
     * Sends the code and the new password in a single request, so no separate verify step precedes
     * it here.
     */
    fun verifyForgotPassword(mobile:String, code:String, password:String) : LiveData<Resource<Response<BaseModel<UserModel>>>>  {
        return liveData(Dispatchers.IO) {
            try {
                val responseObj = apiService?.verifyForgotPassword(UserModel.VerifyForgotPassword(mobile, code, password))
                emit(Resource.success(data = responseObj))
            }catch (e:java.lang.Exception){
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    private fun initialDialog(context: Context){
        // Dims the screen behind the spinner to half and labels it with the localized please-wait
        // string; it is built once per init call.
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.5f).setLabel(context.getString(R.string.please_wait))

    }

    fun showDialog(){
        // Makes the spinner non-cancellable, so it stays on screen until hideDialog is called.
        hud?.show()?.setCancellable(false)
    }
    fun hideDialog(){
        // The isShowing check makes repeated calls, or calls before init, do nothing.
        if (hud?.isShowing == true)
            hud?.dismiss()
    }

}
