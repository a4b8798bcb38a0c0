/*
 * Holds the login flow's shared state and sends its server requests. Every request goes through
 * request, which launches a coroutine on a MainScope, turns any exception into a null answer,
 * passes the answer to the caller's handler and then shows a toast. The one-time code from sendOtp
 * or forgotPassword is kept in otpvalue, and SetNewPasswordApi later sends it back, so one of
 * those two calls has to come first. A successful login stores the user id in preferences and in
 * loginUserId, and logout clears both.
 */
package com.velrovan.kjvbible.view

import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.api.ApiClient
import com.velrovan.kjvbible.api.ApiResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Login area: the state and server calls the login pieces share.

/** The last one-time code the server issued for the e-mail being entered. */
var otpvalue = ""
/**
 * Set back to 0 by UserLoginApi when the login answer arrives, whether or not the login succeeded.
 */
var apiLoaderLogin = 0
/**
 * Set back to false by RegisterApi when the register answer arrives, whatever the result.
 */
var registerOtpVerificationLoader = false
var loginType = ""

/** The logged-in user's id ("" when logged out); mirrors utils.USER_ID for the screens. */
val loginUserId: MutableState<String> = mutableStateOf("")

val source = MutableInteractionSource()
val focusRequester = FocusRequester()

private val apiScope = MainScope()

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Gives false when there is no active network, because activeNetworkInfo is then null and null ==
 * true is false.
 */
@Suppress("DEPRECATION")
fun checkForInternet(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/** Runs a server call off the main thread and hands its answer (null when unreachable) to done, on the main thread. */
private fun request(mainActivity: MainActivity, call: suspend () -> ApiResult, done: (ApiResult?) -> Unit) {
    apiScope.launch {
        // An unreachable server and a failed parse both end here as null, so every handler has to
        // accept a null answer.
        val answer = try { call() } catch (e: Exception) { null }
        done(answer)
        // The toast comes after the handler and shows the server's message, or the connection text
        // when there is no answer or the answer has no message.
        utils.ToastMessage(mainActivity, answer?.message ?: "Please Check Your Internet Connection")
    }
}

/**
 * A null answer or a missing otp keeps the previous otpvalue rather than clearing it.
 */
fun LoginotpVerification(mainActivity: MainActivity, email: String) =
    request(mainActivity, { ApiClient.api(mainActivity).sendOtp(email) }) { otpvalue = it?.otp ?: otpvalue }

fun forgottenPasswordApi(mainActivity: MainActivity, email: String) =
    request(mainActivity, { ApiClient.api(mainActivity).forgotPassword(email) }) { otpvalue = it?.otp ?: otpvalue }

/**
 * Sends whatever otpvalue holds when the call runs, so the code must already have been fetched by
 * forgottenPasswordApi or LoginotpVerification.
 */
fun SetNewPasswordApi(mainActivity: MainActivity, email: String, password: String) =
    request(mainActivity, { ApiClient.api(mainActivity).setPassword(email, password, otpvalue) }) {}

fun UserLoginApi(
    mainActivity: MainActivity, type: String, socialId: String, deviceId: String, email: String,
    password: String, otp: String, name: String, image: String
) = request(mainActivity, { ApiClient.api(mainActivity).login(type, socialId, deviceId, email, password, otp, name, image) }) {
    apiLoaderLogin = 0
    // Needs both result "1" and a non-empty user_id, so a success without an id leaves the user
    // logged out.
    if (it?.result == "1" && !it.user_id.isNullOrEmpty()) {
        utils.sharedHelper.putString(mainActivity, utils.USER_ID, it.user_id)
        loginUserId.value = it.user_id
    }
}

fun RegisterApi(
    mainActivity: MainActivity, username: String, email: String, password: String, mobile: String,
    accountCreated: MutableState<Boolean>
) = request(mainActivity, { ApiClient.api(mainActivity).register(username, email, password, mobile) }) {
    registerOtpVerificationLoader = false
    // Any other result, or a null answer, leaves accountCreated unchanged.
    if (it?.result == "1") accountCreated.value = true
}

/** Forgets the logged-in user. */
fun logout(mainActivity: MainActivity) {
    // Both the stored id and the observed state are cleared, so the screens see the logout right
    // away.
    utils.sharedHelper.putString(mainActivity, utils.USER_ID, "")
    loginUserId.value = ""
}
