/*
 * Checks the product screens under Robolectric: marking a product favourite and removing it again,
 * paging its pictures, and Buy Now handing a web page to another app. The database outlives a
 * single test, so openProducts first clears the stored favourites and then navigates straight to
 * the products home route.
 */
package com.velrovan.kjvbible.nearby

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BibleProductTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openProducts() {
        val dao = BibleDatabase.getInstance(rule.activity).nearbyDao()
        // Removes each favourite by the id that favouriteProductIds returns, so the favourites
        // list starts empty.
        dao.favouriteProductIds().forEach { dao.removeFavourite(com.velrovan.kjvbible.Entity.roomEntity.FavouriteProduct(it)) }
        // Navigation runs on the UI thread, and waitForIdle lets the list compose before the test
        // looks for it.
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.productHome.route) }
        rule.waitForIdle()
    }

    @Test
    fun aFavouriteProductIsInFavourites() {
        rule.onNodeWithText("Large Print Bible").performClick()
        rule.onNodeWithContentDescription("Add to favourites").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Favourites").performClick()
        // Only the product added above is listed among favourites.
        rule.onNodeWithText("Leather Bible").assertDoesNotExist()
        rule.onNodeWithText("Large Print Bible").performClick()
        rule.onNodeWithText("The King James text in large print", substring = true).assertExists()
        rule.onNodeWithContentDescription("Remove from favourites").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        // Removing the only favourite leaves the empty-list text.
        rule.onNodeWithText("No favourite products").assertExists()
    }

    @Test
    fun picturesTurnAndBuyNowOpensTheProductPage() {
        rule.onNodeWithText("Leather Bible").performClick()
        // Pictures are labelled with position and count, and Next picture moves from 1 of 2 to 2
        // of 2.
        rule.onNodeWithContentDescription("Picture 1 of 2").assertExists()
        rule.onNodeWithContentDescription("Next picture").performClick()
        rule.onNodeWithContentDescription("Picture 2 of 2").assertExists()
        rule.onNodeWithText("Buy Now").performScrollTo().performClick()
        // Buy Now starts an ACTION_VIEW intent, which the activity's shadow records instead of
        // opening, carrying the product's page address.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/products/leather-bible", intent.dataString)
    }
}
