/*
 * Shows the subscription screen: the product already subscribed, three plan buttons wired through
 * threeMonthClick, sixMonthClick and oneYearClick with the shared subscriptionLoader, and a row of
 * links. The layout nests two modal sheets. The outer sheet holds a WebView that loads webUrl; the
 * inner one holds the login form and is driven through the package-level loginpageBottom state and
 * scopeSub scope. On entry the stored user id and subscribed product are copied from preferences
 * into shared state. Any non-empty user id hides the login sheet, and the openLogin flag turns a
 * login request into showLoginpageBottom. While subscriptionLoader is true, a progress dialog is
 * shown on top.
 */
package com.velrovan.kjvbible.view.subscription

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.LoginViewLinkHandler
import com.velrovan.kjvbible.view.LoginViewTypeSelector
import com.velrovan.kjvbible.view.SUBSCRIPTION_KEY
import com.velrovan.kjvbible.view.hideLoginpageBottom
import com.velrovan.kjvbible.view.loginscreen.loginForm
import com.velrovan.kjvbible.view.loginUserId
import com.velrovan.kjvbible.view.loginpageBottom
import com.velrovan.kjvbible.view.oneYearClick
import com.velrovan.kjvbible.view.scopeSub
import com.velrovan.kjvbible.view.showLoginpageBottom
import com.velrovan.kjvbible.view.sixMonthClick
import com.velrovan.kjvbible.view.subScriptionScreen
import com.velrovan.kjvbible.view.subscribedProduct
import com.velrovan.kjvbible.view.subscriptionLoader
import com.velrovan.kjvbible.view.threeMonthClick
import com.velrovan.kjvbible.view.utils

/**
 * The subscription plans. A plan asks for login first (the login sheet), then buys through billing.
 * The link row opens the login sheet ("Log in") or a page of the server in the web sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun subScriptionScreen(mainActivity: MainActivity) {
    // These are written on every composition, so the package-level loginpageBottom and scopeSub
    // hold this screen's remembered sheet state and scope, which the shared helpers called below
    // read.
    loginpageBottom = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    scopeSub = rememberCoroutineScope()
    val webSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val webUrl = remember { mutableStateOf("") }
    // openLogin is handed to LoginViewTypeSelector. When it turns true, the effect below shows the
    // login sheet and sets it back to false, so a later request can fire again.
    val openLogin = remember { mutableStateOf(false) }
    // Keyed on Unit, so preferences are read once per entry into composition.
    // SharedHelper.getString returns "" for a missing key, and ?: "" also covers a null result.
    LaunchedEffect(Unit) {
        loginUserId.value = utils.sharedHelper.getString(mainActivity, utils.USER_ID) ?: ""
        subscribedProduct.value = utils.sharedHelper.getString(mainActivity, SUBSCRIPTION_KEY) ?: ""
    }
    // Keyed on openLogin.value: the reset to false restarts this effect, which then does nothing,
    // and the next true runs it again.
    LaunchedEffect(openLogin.value) {
        if (openLogin.value) { showLoginpageBottom(); openLogin.value = false }
    }
    // Runs whenever loginUserId changes; any non-empty id hides the login sheet, including the id
    // read from preferences at entry.
    LaunchedEffect(loginUserId.value) { if (loginUserId.value.isNotEmpty()) hideLoginpageBottom() }
    // The update lambda reads webUrl.value, so a new URL recomposes it and loads the page into the
    // same WebView.
    ModalBottomSheetLayout(sheetState = webSheet, sheetContent = {
        AndroidView(::WebView, Modifier.fillMaxWidth().height(400.dp)) { it.loadUrl(webUrl.value) }
    }) {
        ModalBottomSheetLayout(sheetState = loginpageBottom, sheetContent = {
            Column(Modifier.padding(16.dp)) { loginForm(mainActivity) }
        }) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text("Subscription")
                if (subscribedProduct.value.isNotEmpty()) Text("Subscribed: " + subscribedProduct.value)
                Button(onClick = threeMonthClick(mainActivity, subscriptionLoader)) { Text(stringResource(R.string.product_three_month)) }
                Button(onClick = sixMonthClick(mainActivity, subscriptionLoader)) { Text(stringResource(R.string.product_six_month)) }
                Button(onClick = oneYearClick(mainActivity, subscriptionLoader)) { Text(stringResource(R.string.product_one_year)) }
                val logIn = stringResource(R.string.login_in)
                // The terms address is base_url with "terms" appended directly; for example, a
                // base ending in "/" yields ".../terms".
                val terms = mainActivity.getString(R.string.base_url) + "terms"
                // Each link's visible text is covered by a tagged annotation: tag "login" carries
                // the login label, and tag "url" carries the terms address. The separator has no
                // annotation, so a tap on it finds nothing and does nothing.
                val links = buildAnnotatedString {
                    pushStringAnnotation("login", logIn); append(logIn); pop()
                    append("  ·  ")
                    pushStringAnnotation("url", terms); append("Terms of use"); pop()
                }
                // The tapped offset selects the annotation covering it. The "login" tag goes to
                // LoginViewTypeSelector with the label, and any other tag goes to
                // LoginViewLinkHandler with the URL, webUrl, scopeSub and the web sheet.
                ClickableText(links) { offset ->
                    links.getStringAnnotations(offset, offset).firstOrNull()?.let {
                        if (it.tag == "login") LoginViewTypeSelector(mainActivity, openLogin)(it.item)
                        else LoginViewLinkHandler(webUrl, scopeSub, webSheet)(it.item)
                    }
                }
            }
        }
    }
    // Shown whenever subscriptionLoader is true, on top of both sheets.
    if (subscriptionLoader.value) {
        Dialog(onDismissRequest = subScriptionScreen) { CircularProgressIndicator() }
    }
}
