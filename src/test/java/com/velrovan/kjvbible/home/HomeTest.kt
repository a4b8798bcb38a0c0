package com.velrovan.kjvbible.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openHome() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
    }

    @Test
    fun opensAtGenesisOne() {
        openHome()
        rule.onNodeWithText(" Genesis ").assertExists()
        rule.onNodeWithText("1.In the beginning God created the heaven and the earth.").assertExists()
    }
}
