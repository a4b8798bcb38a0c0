package com.velrovan.kjvbible.view

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.velrovan.kjvbible.navigation.Screen

/**
 * Clears the search word and opens the search screen.
 **/
class TopAppBarSearchNavigate(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The word is cleared before navigating, so the search screen opens with an empty query.
        word = TextFieldValue("")

        navController.navigate(Screen.search.route);
    }
}
