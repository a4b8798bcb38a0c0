/*
 * Tests the subscription screen in both login states, with plan purchases answered through
 * BillingStandIn. showSubscription writes the user id to shared preferences before navigating, so
 * the screen sees it on its first composition; an empty id counts as logged out. Purchases are
 * checked through a toast, the value stored under SUBSCRIPTION_KEY, and the shared
 * subscribedProduct and subscriptionLoader states.
 */
package com.velrovan.kjvbible.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.stubs.BillingStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SubscriptionTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun showSubscription(userId: String) {
        // Stored before the screen opens. The tests below pass "" for logged out and "7" for
        // logged in.
        utils.sharedHelper.putString(rule.activity, utils.USER_ID, userId)
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        // The menu list is scrolled until "Subscription" is composed, since it can lie off screen.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Subscription"))
        rule.onNodeWithText("Subscription").performClick()
        rule.waitForIdle()
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(60_000) { ShadowLooper.idleMainLooper(); condition() }

    @Test
    fun aPlanTappedWhileLoggedOutOpensLogin() {
        showSubscription("")
        // The login form is not shown until a plan is tapped.
        rule.onNodeWithText("Login with OTP").assertIsNotDisplayed()
        rule.onNodeWithText("Three months").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Login with OTP").assertIsDisplayed()
        // No purchase starts while logged out, so the loader flag stays false.
        assertEquals(false, subscriptionLoader.value)
    }

    @Test
    fun theLogInLinkOpensLogin() {
        showSubscription("")
        // The tap lands 4 px from the left edge of the text holding "Terms of use", at its
        // vertical centre, and that spot opens Login.
        rule.onNodeWithText("Terms of use", substring = true).performTouchInput { click(Offset(4f, center.y)) }
        rule.waitForIdle()
        rule.onNodeWithText("Login with OTP").assertIsDisplayed()
    }

    @Test
    fun aPlanTappedWhileLoggedInEndsUnpaid() {
        showSubscription("7")
        rule.onNodeWithText("Six months").performClick()
        // BillingStandIn answers unpaid unless set otherwise, so the purchase ends with this
        // toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Purchase not completed" }
        rule.onNodeWithText("Subscribed: Six months").assertDoesNotExist()
        // Nothing is stored under SUBSCRIPTION_KEY after an unpaid answer.
        assertEquals("", utils.sharedHelper.getString(rule.activity, SUBSCRIPTION_KEY))
    }

    @Test
    fun onlyAPaidAnswerRecordsTheSubscription() {
        // The paid answer lives outside this test object, so it is set back to false in finally,
        // even when an assertion fails.
        BillingStandIn.answerPaidForTest(true)
        try {
            showSubscription("7")
            rule.onNodeWithText("One year").performClick()
            // subscribedProduct turns non-empty only once the paid purchase is recorded.
            waitFor { subscribedProduct.value.isNotEmpty() }
            rule.onNodeWithText("Subscribed: One year").assertExists()
        } finally {
            BillingStandIn.answerPaidForTest(false)
        }
    }
}
