/*
 * Renders one theme-five drawer item: the menu content from themefiveLazyColumnContent, between
 * two spacers. It keeps no state of its own. It forwards its parameters, the shared
 * themefivemenulist and the item index.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.drawercontentThemefive(
    index: Int,
    themestatusbar: MutableState<Int>,
    bookListPopup: MutableTransitionState<Boolean>,
    themefiveLazyRowstate: LazyListState,
    insideScope: CoroutineScope,
    fonterFamily: MutableState<FontFamily>,
    pagerState: PagerState,
    mainActivity: MainActivity,
    navController: NavController,

    ) {
    // With padding of 3 dp on every side, each Spacer takes 6 dp in both directions.
    Spacer(modifier = Modifier.padding(3.dp))

    // Arguments are positional, so their order must match themefiveLazyColumnContent's parameter
    // list. bookListPopup here is this function's parameter, which shadows any top-level one.
    themefiveLazyColumnContent(
        mainActivity,
        themefivemenulist,
        index,
        insideScope,
        navController,
        themefiveLazyRowstate,
        pagerState,
        themestatusbar,
        fonterFamily,
        bookListPopup,

        )

    Spacer(modifier = Modifier.padding(3.dp))

}
