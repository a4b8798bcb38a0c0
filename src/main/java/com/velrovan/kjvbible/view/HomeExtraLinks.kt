package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

// The names the exit dialog (HomeDialogContent) and the copied-verse popup (HomeLazyScrollViewContent)
// call, each pointing at the first-commit piece that does that job.

/** No: closes the dialog. */
internal fun homeOutlinedButtonClick() = HomeClosePopup()
@Composable
internal fun RowScope.homeOutlinedButtonContent(mainActivity: MainActivity) = HomeNoButtonLabel(mainActivity)(this)
/** Yes: closes the dialog and the app. */
internal fun homeButtonClick(mainActivity: MainActivity) = HomeExitApp(mainActivity)()
@Composable
internal fun RowScope.homeButtonContent(mainActivity: MainActivity) = HomeYesButtonLabel(mainActivity)(this)

/** The picture above a popup's card. */
@Composable
internal fun imagechangeforAlert(modifier: Modifier) =
    Image(painterResource(R.drawable.jesus), null, modifier, contentScale = ContentScale.Fit)

@Composable
internal fun RowScope.HomeLazyScrollViewButtonContent(mainActivity: MainActivity) = HomeLazyScrollViewDismissText(mainActivity)

/** The copied-verse popup's card: room for the message and the button drawn over it. */
@Composable
internal fun HomeLazyScrollViewCardContent(mainActivity: MainActivity) =
    Spacer(Modifier.width(380.dp).height(330.dp))
