/*
 * Shows the app's name and a button that opens the home screen.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen

/** The first screen: the app's name and the way on to reading. */
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    // The column fills the screen and centres its children both ways, so the title and button sit
    // in the middle.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), fontSize = getNonScaledSp(28))
        Spacer(Modifier.height(24.dp))
        // Appends four path segments to the home route, each the literal text null with a trailing
        // space, as the route is built here.
        Button(onClick = { navController.navigate("${Screen.home.route}/null /null /null /null") }) {
            Text(stringResource(R.string.label_read))
        }
    }
}
