/*
 * Declares the backend endpoints as Retrofit suspend functions, and apiClient supplies the base
 * URL, headers and Gson converter. Each returns a retrofit2 Response, so callers can check the
 * HTTP status before they read the BaseModel envelope. The envelope's payload is a single model, a
 * ListBaseModel of items, or Any for account deletion.
 */
package com.obnera.newzia.dataManager.network

import com.obnera.newzia.dataManager.models.BaseModel
import com.obnera.newzia.dataManager.models.CountryModel
import com.obnera.newzia.dataManager.models.DocumentModel
import com.obnera.newzia.dataManager.models.DonationModel
import com.obnera.newzia.dataManager.models.InfoModel
import com.obnera.newzia.dataManager.models.ListBaseModel
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.models.NotificationsModel
import com.obnera.newzia.dataManager.models.PagesModel
import com.obnera.newzia.dataManager.models.UserModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path instead
     * of its host root.
     */
    @POST("auth/signup/")
    suspend fun register(@Body user: UserModel.Register):Response<BaseModel<UserModel>>

    @POST("auth/account/verify/")
    suspend fun verify(@Body user: UserModel.Verify):Response<BaseModel<UserModel>>

    @POST("auth/login/")
    suspend fun login(@Body user: UserModel.Login):Response<BaseModel<UserModel>>

    @POST("auth/forget/password/")
    suspend fun forgotPassword(@Body user: UserModel.ForgotPassword):Response<BaseModel<UserModel>>

    @POST("auth/forget/password/confirm/")
    suspend fun verifyForgotPassword(@Body user: UserModel.VerifyForgotPassword):Response<BaseModel<UserModel>>

    @POST("auth/change/password/")
    suspend fun changePassword(@Body user: UserModel.ChangePassword):Response<BaseModel<UserModel>>

    @GET("auth/profile/")
    suspend fun getProfile():Response<BaseModel<UserModel>>

    @GET("auth/country/")
    suspend fun getCountries():Response<BaseModel<ListBaseModel<CountryModel>>>

    @GET("auth/delete/")
    suspend fun deleteAccount():Response<BaseModel<Any>>

    @GET("utility/mobile/news/")
    suspend fun getNews():Response<BaseModel<ListBaseModel<NewsModel>>>


    /**
     * {id} is replaced by the Int in decimal form, so id 42 requests utility/mobile/news/42; this
     * path and the notification detail path end without a slash.
     */
    @GET("utility/mobile/news/{id}")
    suspend fun getNewsDetails(@Path("id") id: Int):Response<BaseModel<NewsModel>>

    @GET("utility/mobile/info/")
    suspend fun getInfo():Response<BaseModel<InfoModel>>

    @GET("utility/mobile/page/{id}/fixed-page/")
    suspend fun getConstancePage(@Path("id") id:Int):Response<BaseModel<PagesModel>>

    @GET("utility/mobile/notification/")
    suspend fun getNotifications():Response<BaseModel<ListBaseModel<NotificationsModel>>>

    @GET("utility/mobile/notification/{id}")
    suspend fun getNotificationsDetails(@Path("id") id: Int):Response<BaseModel<NotificationsModel>>

    /**
     * Shares its path with getProfile, and only the HTTP method chooses between reading and
     * updating the profile.
     */
    @POST("auth/profile/")
    suspend fun updateProfile(@Body model: UserModel.UpdateProfile):Response<BaseModel<UserModel>>

    @POST("utility/mobile/donate/")
    suspend fun donate(@Body model: DonationModel.DonationPost):Response<BaseModel<DonationModel>>

    /**
     * Sent as multipart form data, and Retrofit skips a part whose value is null. The unnamed
     * document part must be a MultipartBody.Part that carries its own name and headers, while the
     * Gson converter builds the body of doc_type.
     */
    @Multipart
    @POST("auth/documents/upload/")
    suspend fun uploadImage(
        @Part("doc_type") doc_type: Int?,
        @Part
        document: MultipartBody.Part?
    ): Response<BaseModel<DocumentModel>>
}
