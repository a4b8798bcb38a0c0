/*
 * Shows a full-screen completion view with a check icon above the plan_completed text and a themed
 * OK button that returns to the previous screen. An instance is called like a function from inside
 * composition, so it reads the theme state on each recomposition. The activity is used only to
 * look up string resources.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

class LazyScrollCompletedContent(
	private val theme: MutableState<String>,
	private val mainActivity: MainActivity,
	private val navController: NavController
) {
	/**
	 * theme.value must be a colour string that android.graphics.Color.parseColor accepts, such as
	 * "#3F51B5", or parsing throws; reading it here re-tints the button whenever the state
	 * changes.
	 */
	@Composable
	operator fun invoke() {
		// SpaceEvenly spreads the banner and the button evenly over the full height.
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.SpaceEvenly,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// Plan completed banner
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// A 100dp square card with no elevation and square corners frames the icon without
				// a visible shadow.
				Card(
					modifier = Modifier.size(100.dp),
					shape = RoundedCornerShape(0.dp),
					elevation = 0.dp
				) {
					// A null contentDescription keeps accessibility services from announcing the
					// icon, leaving the text below to carry the meaning.
					Icon(
						imageVector = Icons.Default.CheckCircle,
						contentDescription = null
					)
				}
				Text(
					text = mainActivity.getResources().getString(R.string.plan_completed),
					fontWeight = FontWeight.ExtraBold
				)
			}
			// Button tinted with the current theme colour
			Button(
				onClick = { navController.popBackStack() },
				shape = RoundedCornerShape(10.dp),
				colors = ButtonDefaults.buttonColors(
					backgroundColor = Color(android.graphics.Color.parseColor(theme.value))
				)
			) {
				// Pressing the button pops one entry off the navigation back stack.
				Text(text = mainActivity.getResources().getString(android.R.string.ok))
			}
		}
	}
}
