package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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

/**
 * Holds its state through Ref.ObjectRef wrappers, so each .element read during composition sees
 * whatever the holder references at that moment.
 */
internal class HomeColumnContent(
    private val fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    private val mainActivity: MainActivity,
    private val countpopupScrollstate: Ref.ObjectRef<LazyListState>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val scope: CoroutineScope,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
                content = HomeCardContent(fonterFamily, mainActivity)
            )
            /*verse box column inside the Box*/
            Box(contentAlignment = Alignment.TopStart) {
                // Created anew on each recomposition of this Box and reset to the packed
                // Color.White value. The same ref is handed to the list content.
                val verse_box_color = Ref.LongRef().also {
                    it.element = androidx.compose.ui.graphics.Color.White.value.toLong()
                }

                // The scroll state is read from the holder, so the list position survives this
                // composable being recomposed.
                LazyColumn(
                    state = countpopupScrollstate.element,
                    modifier = Modifier.padding(bottom = 5.dp),
                    content = HomeLazyListContent(
                        marker, verse_box_color, mainActivity,
                        scope, verModel, pagerStateforlazycolumn, fonterFamily
                    )
                )
            }
        }
    }
}
