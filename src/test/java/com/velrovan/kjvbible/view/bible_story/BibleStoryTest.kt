package com.velrovan.kjvbible.view.bible_story

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BibleStoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openStories() {
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.bibleStoryHome.route) }
    }

    @Test
    fun opensStoryWithItsPassage() {
        rule.onNodeWithText("Noah and the Ark").performClick()
        rule.onNodeWithText("Genesis 6:9-22").assertExists()
        rule.onNodeWithText("9 These are the generations of Noah", substring = true).assertExists()
    }
}
