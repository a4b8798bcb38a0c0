/*
 * Renders one page of a pager of book lists: page 0 shows a lazy list built by
 * oldTestmentBookContent, and every other page shows one built by newTestmentBookContent. The
 * class only stores its constructor arguments and passes them, in the same order, to whichever
 * builder the page selects. Both lists therefore share the same Ref holders for scope, view
 * models, font, colours and size, while each keeps its own LazyListState.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.google.accompanist.pager.PagerScope
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are mutable Ref holders rather than plain values, so a value placed in a holder elsewhere
 * is seen the next time this content composes.
 */
private class HomePagerContent(
    private val oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val fontfamily: Ref.ObjectRef<FontFamily>,
    private val background_color_object: Ref.ObjectRef<String>,
    private val modeColor: Ref.LongRef,
    private val bookfontsize: Ref.LongRef,
    private val newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
) {
    @Composable
    fun PagerScope.invoke(page: Int) {

        // Only index 0 takes this branch; any other index, such as 1 or 2, goes to the else
        // branch.
        if (page == 0) {
            Column(modifier = Modifier.background(color = Color.LightGray)) {
                // element is read during composition, so the list uses whatever LazyListState the
                // holder contains at that moment.
                LazyColumn(
                    state = oldtestmentbooklazycolumn.element,
                    content = oldTestmentBookContent(
                        mainActivity,
                        scope,
                        pagerStateforlazycolumn,
                        verModel,
                        marker,
                        fontfamily,
                        background_color_object,
                        modeColor,
                        bookfontsize
                    )
                )
            }
        } else {
            // newtestmentBooks
            Column(modifier = Modifier.background(color = Color.LightGray)) {
                LazyColumn(
                    state = newtestmentbooklazycolumn.element,
                    content = newTestmentBookContent(
                        mainActivity,
                        scope,
                        pagerStateforlazycolumn,
                        verModel,
                        marker,
                        fontfamily,
                        background_color_object,
                        modeColor,
                        bookfontsize
                    )
                )
            }


        }


    }
}
