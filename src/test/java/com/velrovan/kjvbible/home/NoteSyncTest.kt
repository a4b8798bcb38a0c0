/*
 * Robolectric test that notes saved, updated and deleted on Home reach the stub server: a fresh
 * user id is stored first, and after each step the test polls the server's note list until it
 * holds the change. The popup flags and the shared note field are reset first, since they are
 * global values.
 */
package com.velrovan.kjvbible.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.view.commonpopupvariable
import com.velrovan.kjvbible.view.note
import com.velrovan.kjvbible.view.popUp_state
import com.velrovan.kjvbible.view.textClickChecker
import com.velrovan.kjvbible.view.utils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** With a user id stored, the notes written on Home reach the server replacement. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class NoteSyncTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The server's notes of the user, as it lists them. */
    private fun serverNotes(user: String) = StubServerRule.post("list_data", "user_id=$user&type=3")

    /**
     * Polls for up to 30 seconds; each poll runs the tasks queued on Robolectric's main looper, so
     * work the app posts there can move on between requests.
     */
    private fun waitForServer(user: String, holds: String) =
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); serverNotes(user).contains(holds) }

    /** The verse popup's note icon, the note typed and the popup's button. */
    private fun writeNote(text: String, button: String) {
        rule.onNodeWithContentDescription("note").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun theServerHoldsTheNotesOfASignedInUser() {
        popUp_state.value = 0
        textClickChecker.value = -1
        commonpopupvariable.value = utils.closeCommonPopup
        note = TextFieldValue("")
        // The time in nanoseconds gives each run its own user, so notes left on the server by an
        // earlier run can't match.
        val user = "reader${System.nanoTime()}"
        utils.sharedHelper.putString(rule.activity, utils.USER_ID, user)
        rule.onNodeWithText("Read").performClick()
        // The third verse is verse_num 2, which is the number the server's JSON holds below.
        rule.onNodeWithText("3.And God said, Let there be light", substring = true).performClick()

        writeNote("Kept on the server", "Save")
        waitForServer(user, "\"verse\":\"2\",\"note\":\"Kept on the server\"")
        rule.onNodeWithText("Dismiss").performClick()
        writeNote("Changed", "Update")
        waitForServer(user, "\"note\":\"Changed\"")
        rule.onNodeWithText("Dismiss").performClick()
        rule.onNodeWithContentDescription("note").performClick()
        rule.onNodeWithText("Delete note").performClick()
        // After the deletion, the user's note list is empty.
        waitForServer(user, "\"data\":[]")
    }
}
