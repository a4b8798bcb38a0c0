/*
 * Renders the tappable label for one commentary entry, reading that entry from the shared
 * listofcommentry_datas by index. Tapping a label scrolls lazyrowstate, marks the entry as
 * highlighted, then scrolls commentryState to the same index. The colorhighlight state is shared,
 * so any composable reading it recomposes when a label is tapped.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentryItemContent(
    val mainActivity: MainActivity,
    var colorhighlight: MutableState<Int>,
    val theme: MutableState<String>,
    val darkmode: MutableState<Boolean>,
    var scope: CoroutineScope,
    var lazyrowstate: LazyListState,
    var commentryState: LazyListState
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        Text(
            text = if (listofcommentry_datas[index].versenum == 0)
                " ${mainActivity.resources.getString(R.string.commentryIntro, )} "
            else
                " ${listofcommentry_datas[index].versenum} ",
            modifier = Modifier.clickable {
                scope.launch {
                    // The negative offset moves the target item in from the list's start instead
                    // of flush to it, by -400 on tablets and -200 otherwise.
                    lazyrowstate.animateScrollToItem(
                        index,
                        if (utils.isTabDevice(mainActivity)) -400 else -200
                    )
                    // The coroutine runs its steps in order, so the highlight changes only after
                    // the first scroll animation finishes.
                    colorhighlight.value = index
                    // The same index is reused here, so this lines up only while both lists are
                    // built from the same entries in the same order.
                    commentryState.animateScrollToItem(index)
                }
            },
            color = if (colorhighlight.value == index) Color(android.graphics.Color.parseColor(theme.value)) else if (darkmode.value) Color.White else Color.Black,
            fontSize = getNonScaledSp(19),
            fontWeight = if (colorhighlight.value == index) FontWeight.ExtraBold else FontWeight.Medium
        )
    }
}
