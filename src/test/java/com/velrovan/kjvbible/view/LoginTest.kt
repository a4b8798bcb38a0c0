/*
 * Drives the login screen of MainActivity end to end against the server that StubServerRule runs
 * for each test. Each test makes a fresh e-mail address and reaches the login route through the
 * activity's NavController. It types into fields found by their visible text, then waits for a
 * toast or a stored user id, because server answers arrive through work posted to the main looper.
 * The login state is read back from shared preferences under utils.USER_ID, where an empty string
 * means nobody is logged in.
 */
package com.velrovan.kjvbible.view

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The first server call of a test JVM takes several seconds under Robolectric. */
private const val WAIT = 60_000L

@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * Order 0 makes the server rule the outer one, so the server is up before the activity
     * launches and stays up until the activity is torn down.
     */
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun userId() = utils.sharedHelper.getString(rule.activity, utils.USER_ID)

    private fun openLogin() {
        // The NavController is driven on the UI thread, and waitForIdle then lets the login screen
        // compose before any finder runs.
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.loginscreen.route) }
        rule.waitForIdle()
    }

    private fun logIn(email: String, password: String) {
        // In the login form, the password goes into the field labelled "Confirm Password", so that
        // label is used here.
        rule.onNodeWithText("Enter your e-mail").performTextInput(email)
        rule.onNodeWithText("Confirm Password").performTextInput(password)
        rule.onNodeWithText("Login").performClick()
    }

    /** Waits for a server answer; the main looper runs the app's posted work meanwhile. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(WAIT) { ShadowLooper.idleMainLooper(); condition() }

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun registerThenLogInAndLogOut() {
        // nanoTime makes the address unique, so it cannot clash with any address the stub server
        // already holds.
        val email = "reader${System.nanoTime()}@example.com"
        openLogin()
        rule.onNodeWithText("Register").performClick()
        rule.onNodeWithText("Name").performTextInput("Reader")
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Send OTP").performClick()
        // The toast shows the server has issued a code, which StubServerRule.otp then reads back
        // for this address.
        waitForToast("OTP sent")
        rule.onNodeWithText("OTP").performTextInput(StubServerRule.otp(email))
        rule.onNodeWithText("Verify OTP").performClick()
        rule.onNodeWithText("Password").performTextInput("psalm23")
        rule.onNodeWithText("Confirm Password").performTextInput("psalm23")
        rule.onNodeWithText("Create account").performClick()
        waitForToast("Account created")
        // After "Account created" the login form keeps the e-mail, so only the password is typed
        // again.
        rule.onNodeWithText("Confirm Password").performTextInput("psalm23")
        rule.onNodeWithText("Login").performClick()
        // Polls until a non-empty user id is stored, which shows the login answer was handled.
        waitFor { userId()!!.isNotEmpty() }
        rule.onNodeWithText("Logout").performClick()
        // Logout clears the stored id to an empty string and brings the login form back.
        assertEquals("", userId())
        rule.onNodeWithText("Enter your e-mail").assertExists()
    }

    @Test
    fun forgotPasswordWithTheCodeThenLogInWithTheNewOne() {
        val email = "reader${System.nanoTime()}@example.com"
        // The account is registered directly on the server, so only the reset path goes through
        // the UI.
        StubServerRule.post("register", "name=Reader&email=$email&password=psalm23")
        openLogin()
        rule.onNodeWithText("Enter your e-mail").performTextInput(email)
        rule.onNodeWithText("Forgot password?").performClick()
        waitForToast("OTP sent")
        rule.onNodeWithText("OTP").performTextInput(StubServerRule.otp(email))
        rule.onNodeWithText("Verify OTP").performClick()
        rule.onNodeWithText("New Password").performTextInput("john316")
        rule.onNodeWithText("Set password").performClick()
        waitForToast("Password changed")
        // Login alone now succeeds, with no further typing after the new password was set.
        rule.onNodeWithText("Login").performClick()
        waitFor { userId()!!.isNotEmpty() }
        rule.onNodeWithText("Logout").assertExists()
    }

    @Test
    fun wrongPasswordIsRefused() {
        val email = "reader${System.nanoTime()}@example.com"
        StubServerRule.post("register", "name=Reader&email=$email&password=psalm23")
        openLogin()
        // "psalm24" differs by one character from the registered "psalm23".
        logIn(email, "psalm24")
        waitForToast("Wrong e-mail or password")
        // A refused login leaves the stored id empty, and no Logout button appears.
        assertEquals("", userId())
        rule.onNodeWithText("Logout").assertDoesNotExist()
    }
}
