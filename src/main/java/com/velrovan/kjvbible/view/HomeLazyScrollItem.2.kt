package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Acts as the content lambda of a lazy list item. The Ref.ObjectRef fields are shared boxes, so
 * their element values are read each time this composes or a click runs, not when the item is
 * built.
 */
internal class HomeLazyScrollItem(
    private val versevalue: Ref.ObjectRef<List<verse>?>,
         private val mainActivity: MainActivity,
         private val pagerStateforlazycolumn: LazyListState,
         private val darkmode: MutableState<Boolean>,
         private val marker: Ref.ObjectRef<mark_viewModel?>,
         private val toolbarOffsetHeightPx: MutableState<Int>,
         private val indexs: MutableState<Int>,
         private val text: MutableState<AnnotatedString>,
         private val verModel: verse_viewModel,
         private val showtop: MutableState<Boolean>,
         private val coroutineScope: CoroutineScope,
         private val verseIndex: MutableState<Int>,
         private val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>?>,
         private val fonterFamily: MutableState<FontFamily>,
         private val markasreadcolor: MutableState<Color>,
         private val readingplansDaysdetailsAndStatusViewmodelObj: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel?>,
         private val versereader: Ref.ObjectRef<List<planday_activity>?>,
         private val readplanPlandetailsViewmodelObj: Ref.ObjectRef<readingplanactivity_viewmodel?>,
) : @Composable LazyItemScope.() -> Unit {

    /**
     * The scope argument is not used; layout uses only the captured state.
     */
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        val mainActivity1 = mainActivity
        val pagerState = pagerStateforlazycolumn
        val marker1 = marker
        val verModel1 = verModel
        val coroutineScope1 = coroutineScope
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On the reading plan description screen, chapter navigation and the mark button are
            // replaced by the plan's own mark-as-read button.
            if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                Row(
                    Modifier.padding(top = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(Modifier.fillMaxSize()) {
                        // Left (previous Icon)
                        if ((if (utils.APPTYPE == 2) utils.booknum
                                .value == 0 else chapernum.value == 0).not()
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.leftarrow),
                                contentDescription = "arrow",
                                modifier = Modifier
                                    .padding(start = utils.paddingfornext.dp)
                                    .align(Alignment.CenterStart)
                                    .clickable(interactionSource = utils.interactionSource, indication = null) {
                                        // Rechecked on click because booknum and chapernum can
                                        // change after this item was composed.
                                        if ((if (utils.APPTYPE == 2) utils.booknum
                                                .value == 0 else chapernum.value == 0).not() ) {
                                            previousChapterAction(
                                                toolbarOffsetHeightPx,
                                                mainActivity1,
                                                indexs, text,
                                                verModel1, showtop, coroutineScope1, verseIndex,
                                                loadinDialogAds, marker1, pagerState
                                            )
                                        }
                                    }
                                    .size(utils.iconcircle.dp),
                                tint = if (darkmode.value) Color.White else Color.Black
                            )


                        }

                        // marker1.element must already be set when this item composes, or the !!
                        // throws. The result goes into the shared markbutton, so it is recomputed
                        // on every recomposition for the current book and chapter.
                        markbutton = marker1.element!!.finder(utils.booknum.value, chapernum.value)
                        // A marked chapter shows a green button that unmarks it; an unmarked one
                        // shows a black button that marks it.
                        when (markbutton) {
                            true -> {
                                Button(
                                    onClick = {
                                        unmarkAction(marker1)
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Green
                                    ),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.Center)
                                ) {
                                    unmarkLabel(mainActivity1,fonterFamily)
                                }

                            }
                            false -> {
                                Button(
                                    onClick = {
                                        markAsReadAction(marker1)
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Black
                                    ),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.Center)
                                ) {
                                    markLabel(mainActivity1,fonterFamily)
                                }

                            }
                        }


                        // Right (next Icon)
                        if ((if (utils.APPTYPE == 2) utils.booknum.value < biblebooks.size - 1
                            else chapernum.value < (readName.firstOrNull { it.book_num == utils.booknum.value }?.chapter_count?.minus(
                                1
                            )
                                ?: 1))
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.rightarrow),
                                contentDescription = "arrow",
                                modifier = Modifier
                                    .padding(end = utils.paddingfornext.dp)
                                    .clickable {
                                        // Same bound as the one deciding visibility, checked again
                                        // with the values current at click time, so a tap never
                                        // goes past the last book or chapter.
                                        if ((if (utils.APPTYPE == 2) utils.booknum.value < biblebooks.size - 1
                                            else chapernum.value < (readName.firstOrNull { it.book_num == utils.booknum.value }?.chapter_count?.minus(
                                                1
                                            )
                                                ?: 1))
                                        ) {
                                            nextChapterAction(
                                                toolbarOffsetHeightPx,
                                                mainActivity1, indexs, text, verModel1,
                                                showtop, coroutineScope1, verseIndex, loadinDialogAds,
                                                pagerState
                                            )
                                        }
                                    }
                                    .align(Alignment.CenterEnd)
                                    .size(utils.iconcircle.dp),
                                tint = if (darkmode.value) Color.White else Color.Black
                            )
                        }
                    }

                }
            } else {


                Spacer(modifier = Modifier.padding(10.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    Button(
                        onClick = {
                            readingPlanAction(readingplansDaysdetailsAndStatusViewmodelObj,versereader
                                ,markasreadcolor,readplanPlandetailsViewmodelObj,mainActivity1)

                        },
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (markasreadcolor.value == Color.Green) markasreadcolor.value else Color.Black
                        ),
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        readingPlanLabel(markasreadcolor,mainActivity1)
                    }
                }
                Spacer(modifier = Modifier.padding(30.dp))
            }
            Spacer(modifier = Modifier.padding(bottom = 10.dp))

            // The banner is skipped while the verse list is null or empty; otherwise it gets the
            // verse count.
            if (!versevalue.element.isNullOrEmpty())
                bottomBannerAds(mainActivity1, pagerState,versevalue.element!!.size)

        }
    }


}
