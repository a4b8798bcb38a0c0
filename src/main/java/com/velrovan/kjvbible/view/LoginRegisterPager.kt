/*
 * Hosts the registration flow in a two-page horizontal pager whose pages the user cannot swipe
 * between. Page changes can only come from code that scrolls the shared PagerState, which is
 * passed into registerPagerPage along with the coroutine scope holder and every form field state.
 * The caller owns these state holders, so values typed into the form outlive this composable and
 * can be read back by whoever created them.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
class LoginRegisterPager(private val pagerState: Ref.ObjectRef<PagerState>, private val mainActivity: MainActivity, private val closePopup: () -> Unit, private val keyboardController: SoftwareKeyboardController?, private val usernameState: MutableState<String>, private val emailState: MutableState<String>, private val mobileNumberState: MutableState<String>, private val scope: Ref.ObjectRef<CoroutineScope>, private val otpFieldState: MutableState<String>, private val otpVerifiedState: MutableState<Int>, private val passwordState: MutableState<String>, private val confirmPasswordState: MutableState<String>, private val closeAppLast: () -> Unit) {

    @Composable
    operator fun invoke() {

        // The content lambda ignores the page index, so each page renders registerPagerPage with
        // identical arguments; pagerState.element is read again on every recomposition.
        HorizontalPager(
            count = 2,
            userScrollEnabled = false,
            state = pagerState.element,
            content = {

                registerPagerPage(
                    mainActivity,
                    closePopup,
                    keyboardController,
                    usernameState,
                    emailState,
                    mobileNumberState,
                    pagerState,
                    scope,
                    otpFieldState,
                    otpVerifiedState,
                    passwordState,
                    confirmPasswordState,
                    closeAppLast,
                )
            },

        )
    }
}
