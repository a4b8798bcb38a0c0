package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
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

// The names the chapter grid (HomeChapterGrid) and the chapter badge (ScrollToChapterAction) call.

/** A chapter cell's tap opens that chapter. */
internal fun ChapterClickAction(mainActivity: MainActivity, scope: CoroutineScope, index: Int, marker: mark_viewModel, verModel: verse_viewModel, pagerStateforlazycolumn: LazyListState) =
    OnChapterClick(mainActivity, scope, index, Ref.ObjectRef<verse_viewModel>().apply { element = verModel }, Ref.ObjectRef<mark_viewModel>().apply { element = marker }, Ref.ObjectRef<LazyListState>().apply { element = pagerStateforlazycolumn })()

/** Scrolls the chapter popup to the row of the open chapter. */
internal fun ScrollToChapterBlock(countpopupScrollstate: Ref.ObjectRef<LazyListState>, scrollvalue: Ref.IntRef): suspend CoroutineScope.() -> Unit =
    { scrollCountPopupToValue(countpopupScrollstate, scrollvalue) }
