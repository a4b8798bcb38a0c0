/*
 * Retrofit's description of the server's endpoints, plus the client that serves them. Account,
 * verse-sync and festival calls are form-encoded POSTs whose JSON answer Gson turns into ApiResult
 * or FestivalResult. The video list is a GET. ApiClient builds the Retrofit client once, from the
 * base_url string resource, and every later call reuses it. All methods but fontFamily suspend and
 * return the parsed body; fontFamily returns a Call that the caller must execute or enqueue
 * itself.
 */
package com.velrovan.kjvbible.api

import android.content.Context
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.Entity.ApiEntity.chapterwisevideo.chapterwise_videos
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The maker's server (in this project the stand-in of stubs/server at R.string.base_url). */
interface ApiInterface {
    /**
     * Every parameter is a non-null String, so each field is always sent in the form body; a
     * failed registration is told by a result other than "1".
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("mobile") mobile: String
    ): ApiResult

    /**
     * All eight fields are always sent; type and social_id are sent beside email, password and
     * otp.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("type") type: String,
        @Field("social_id") socialId: String,
        @Field("device_id") deviceId: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("otp") otp: String,
        @Field("name") name: String,
        @Field("image") image: String
    ): ApiResult

    /**
     * The answer's otp field carries what the server returns for the code.
     */
    @FormUrlEncoded
    @POST("send_otp")
    suspend fun sendOtp(@Field("email") email: String): ApiResult

    /**
     * Same body as sendOtp; only the endpoint differs.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    suspend fun forgotPassword(@Field("email") email: String): ApiResult

    /**
     * Sends the otp with the new password, so the server can check it against the code it sent.
     */
    @FormUrlEncoded
    @POST("set_password")
    suspend fun setPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("otp") otp: String
    ): ApiResult

    // Videos: every chapter video, each field Base64-encoded (commonUI.stringDecode reads them)
    @GET("chapterwise_videos")
    suspend fun chapterwiseVideos(): chapterwise_videos
    // Fonts: the fonts the server offers for download.
    @FormUrlEncoded
    @POST("font_family")
    fun fontFamily(
        @Field("package_name") packageName: String,
        @Field("language_code") languageCode: String
    ): Call<fontFamilyApi>
    // Verse actions: notes (type "3") and highlight colours (type "4") of a signed-in user.
    @FormUrlEncoded
    @POST("store_data")
    suspend fun storeData(
        @Field("type") type: String,
        @Field("device_id") deviceId: String,
        @Field("platform") platform: String,
        @Field("app_name") appName: String,
        @Field("note") note: String,
        @Field("color") color: String,
        @Field("version_id") versionId: String,
        @Field("book") book: String,
        @Field("chapter") chapter: String,
        @Field("verse") verse: String,
        @Field("user_id") userId: String
    ): ApiResult

    /**
     * The note is named by version, book, chapter, verse and user; there is no note id.
     */
    @FormUrlEncoded
    @POST("update_note")
    suspend fun updateNote(
        @Field("version_id") versionId: String,
        @Field("book") book: String,
        @Field("chapter") chapter: String,
        @Field("verse") verse: String,
        @Field("note") note: String,
        @Field("user_id") userId: String
    ): ApiResult

    /**
     * Names the data the same way as storeData, by type and verse plus user, so the arguments must
     * match the ones that stored it.
     */
    @FormUrlEncoded
    @POST("delete_data")
    suspend fun deleteData(
        @Field("type") type: String,
        @Field("version_id") versionId: String,
        @Field("book") book: String,
        @Field("chapter") chapter: String,
        @Field("verse") verse: String,
        @Field("user_id") userId: String
    ): ApiResult
    // Calendar: a year's festivals, and one festival's newest content (no day and month).
    @FormUrlEncoded
    @POST("festivals")
    suspend fun festivals(@Field("year") year: Int): FestivalResult

    /**
     * Returns a FestivalResult like festivals, but for a single festival id.
     */
    @FormUrlEncoded
    @POST("festival")
    suspend fun festival(@Field("id") id: Int): FestivalResult
}

/** The server's answer: result "1" is success. */
data class ApiResult(val result: String?, val message: String?, val user_id: String?, val otp: String?)

/**
 * Gson fills fields by JSON name; when the server omits result or data they stay null, so callers
 * must check both.
 */
data class FestivalResult(val result: String?, val data: List<Festival>?)
/**
 * day and month are text and nullable, unlike newFestivalStorageClass, where they are non-null.
 */
data class Festival(val id: Int, val version: Int, val title: String, val description: String, val day: String?, val month: String?)

/**
 * Lazy holder of the one Retrofit client.
 */
object ApiClient {
    /**
     * Set on the first call to api; the check and the assignment are not synchronized.
     */
    private var api: ApiInterface? = null

    /**
     * Once api is set, later contexts are ignored, including their base_url string.
     */
    fun api(context: Context): ApiInterface = api ?: Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiInterface::class.java).also { api = it }
}
