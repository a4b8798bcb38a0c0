/*
 * Builds the home column from three parts: a fixed 46dp white card holding HomeCardContent, a
 * LazyColumn whose items come from HomeLazyListContent, and a trailing spacer. The constructor
 * takes Ref.ObjectRef wrappers so that callers can share mutable list states, view models and the
 * font holder. This class reads only the popup scroll state's element itself. It passes the other
 * wrappers unchanged to the card and list content.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class HomeColumnContent(
    private val fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    private val mainActivity: MainActivity,
    private val countpopupScrollstate: Ref.ObjectRef<LazyListState>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val scope: CoroutineScope,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) {

    @Composable
    operator fun invoke() {
        // First Component
        Column(Modifier, Arrangement.Top) {
            // Card 1
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF"))
            ) {
                HomeCardContent(fonterFamily, mainActivity).invoke()
            }

            // Nested inside parent
            Box(contentAlignment = Alignment.TopStart) {
                // Shared mutable color value handed to the list items
                val whiteColor = Ref.LongRef()
                // Color.value is an unsigned packed value, and toLong keeps its bits. The Ref is
                // not remembered, so it is created anew on every recomposition.
                whiteColor.element = Color.White.value.toLong()

                // countpopupScrollstate sets the scroll position, while pagerStateforlazycolumn is
                // only passed on to the items. The 5dp bottom padding separates the list from the
                // spacer below.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 5.dp),
                    state = countpopupScrollstate.element,
                    content = HomeLazyListContent(
                        marker, whiteColor, mainActivity,
                        scope, verModel, pagerStateforlazycolumn, fonterFamily
                    )
                )
            }
            // The spacer has no size of its own, so padding of 16dp on each side gives it a height
            // of 32dp below the list.
            Spacer(modifier = Modifier.padding(16.dp))
        }
    }

}
