/*
 * Wraps each ApiService request for news, info, notifications, pages and donations in a LiveData
 * of Resource, and owns one progress dialog for those screens. init must run first, because it
 * builds apiService and the dialog. Each public request hands a suspend lambda to call, which runs
 * it on the IO dispatcher and turns its result or its exception into a single emission.
 */
package com.obnera.newzia.dataManager.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.kaopiz.kprogresshud.KProgressHUD
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.DonationModel
import com.obnera.newzia.dataManager.models.InfoModel
import com.obnera.newzia.dataManager.models.ListBaseModel
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.models.NotificationsModel
import com.obnera.newzia.dataManager.models.PagesModel
import com.obnera.newzia.dataManager.network.ApiClient
import com.obnera.newzia.dataManager.network.ApiService
import com.obnera.newzia.dataManager.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * The view model of the news, pages and donation screens. Like AuthViewModel, it needs init before
 * any request, and each call returns a new LiveData that sends its own request once observed.
 */
class MainViewModel : ViewModel() {
    /**
     * Null until init runs. Every request reads it with a safe call, so before init a request
     * emits success with null data, not an error.
     */
    var apiService: ApiService? = null
    private var hud: KProgressHUD? = null

    fun init(context: Context) {
        apiService = with(ApiClient) { context.apiClient() }.create(ApiService::class.java)
        initialDialog(context)
    }

    fun getNews(): LiveData<Resource<Response<BaseModel<ListBaseModel<NewsModel>>>>> = call { apiService?.getNews() }

    fun getNewsDetails(id: Int): LiveData<Resource<Response<BaseModel<NewsModel>>>> = call { apiService?.getNewsDetails(id) }

    fun getInfo(): LiveData<Resource<Response<BaseModel<InfoModel>>>> = call { apiService?.getInfo() }

    fun getNotifications(): LiveData<Resource<Response<BaseModel<ListBaseModel<NotificationsModel>>>>> = call { apiService?.getNotifications() }

    fun getConstancePage(id: Int): LiveData<Resource<Response<BaseModel<PagesModel>>>> = call { apiService?.getConstancePage(id) }

    /**
     * amount and payment_method are sent together as one DonationPost body.
     */
    fun donate(amount: Int, payment_method: Int): LiveData<Resource<Response<BaseModel<DonationModel>>>> = call { apiService?.donate(DonationModel.DonationPost(amount, payment_method)) }

    // Sends the request once the LiveData is observed, as AuthViewModel's calls do.
    private fun <T> call(request: suspend () -> T?): LiveData<Resource<T>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.success(data = request()))
            } catch (e: java.lang.Exception) {
                // Any Exception thrown by the request, such as a network or parsing failure,
                // becomes one error emission with null data. An exception without a message gets
                // the fixed fallback text instead.
                emit(Resource.error(data = null, message = e.message ?: "Error occured"))
            }
        }
    }

    private fun initialDialog(context: Context) {
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.5f).setLabel(context.getString(R.string.please_wait))
    }

    fun showDialog() {
        // setCancellable(false) stops the user from closing the dialog, so only hideDialog closes
        // it.
        hud?.show()?.setCancellable(false)
    }

    fun hideDialog() {
        // Because of the isShowing check, a repeated hideDialog call, or one made before init,
        // does nothing.
        if (hud?.isShowing == true)
            hud?.dismiss()
    }
}
