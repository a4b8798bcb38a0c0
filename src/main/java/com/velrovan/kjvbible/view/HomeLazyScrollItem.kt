/*
 * Renders one verse row and the footer of a scrolling list of verses. HomeLazyScrollItem picks one
 * of three layouts for each row. A library layout is used when the row's chapter equals
 * libraryChapterNo and startIndex equals the row. A selected layout is used when textClickChecker
 * points at the row and PopUp_state is non-zero. Otherwise a plain layout is used. In every layout
 * a click opens a popup action, a long-click opens a share action, and afterwards the shared
 * top-bar colour is set from the marker. HomeLazyScrollItemFooter draws previous and next arrows
 * around a mark-as-read toggle, or a single reading-plan button on the plan description route, and
 * then a banner when verses are loaded.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen.readingplansdesc
import com.velrovan.kjvbible.view.utils.Companion.APPTHEME
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.view.utils.Companion.libraryChapterNo
import com.velrovan.kjvbible.view.utils.Companion.readingplanScreenHandler
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

/**
 * Holds the screen's state for one verse row. The Ref.ObjectRef wrappers let the caller replace a
 * list or view model after construction, and each composition reads whatever element the ref holds
 * at that moment.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class HomeLazyScrollItem (
    private val darkmode: MutableState<Boolean>,
    private val versesvalue: Ref.ObjectRef<List<String>>,
    private val listofverses: Ref.ObjectRef<List<verse>>,
    private val versevalue: Ref.ObjectRef<List<verse>>,
    private val PopUp_state: MutableState<Int>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val colorfortopbar: MutableState<Color>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val Noter: Ref.ObjectRef<Note_viewModel>,
    private val ticksetter: MutableState<String>,
    private val copyverse: Ref.ObjectRef<verseColorSaver_viewModel>,
    private val verseContent: MutableState<String>,
    private val BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>,
    private val mainActivity: MainActivity,
    private val textBlinker: Ref.ObjectRef<MutableState<Color>>,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val versesecondvalue: Ref.ObjectRef<List<eng_verse>>,
    private val theme: MutableState<String>,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val verModel: verse_viewModel
    ) {
    /**
     * The list calls it from its item content: items(n) { i -> item(this, i) }.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {


        // Built once per row and handed to the card composable, not applied to the Box. Theme 4
        // uses 19dp of top padding and other themes use 10dp, which leaves room for the tag card
        // drawn over the top edge.
        val verModifier =
            if (APPTHEME == 4
                )
                // The background is applied before the padding, so the padded margin is filled
                // with the same colour as the content.
                Modifier
                    .fillMaxWidth()
                    // On the reading plan screen, verses inside the plan's range are highlighted
                    .background(if (readingplanScreenHandler != readingplansdesc.route) {
                // Outside the reading plan description route no verse is highlighted, and only
                // dark mode picks between the two fixed colours.
                if (darkmode.value)
                    Color(android.graphics.Color.parseColor("#000000"))
                else
                    Color(android.graphics.Color.parseColor("#f6f6f6"))
            } else {

                // A list of exactly two strings is read as an inclusive range of 1-based verse
                // numbers, and i + 1 turns the 0-based row index into a verse number. For example,
                // ["3","7"] with i = 4 is verse 5, which falls in 3..7. Each toInt throws if an
                // entry is not a whole number.
                if (versesvalue.element.size == 2) {
                    if (versesvalue.element[0].toInt() <= (i + 1) && versesvalue.element[1].toInt() >= (i + 1)) {

                        // A range is highlighted only if both ends fit within the chapter's verse
                        // count. For example, a range of 3..40 on a 30-verse chapter highlights no
                        // row at all, even rows 3 to 30.
                        if (versesvalue.element[0].toInt() <= listofverses.element.size && versesvalue.element[1].toInt() <= listofverses.element.size) {
                            // LightGray is used in both light and dark mode, so a highlighted row
                            // looks the same in either mode.
                            Color.LightGray
                        } else {

                            if (darkmode.value)
                                Color(android.graphics.Color.parseColor("#000000"))
                            else
                                Color(android.graphics.Color.parseColor("#f6f6f6"))

                        }

                    } else {
                        if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                    }
                } else {

                    // Any other size is read as a list of single verse numbers, matched as
                    // strings. ["5"] highlights only row i = 4, and an empty list highlights
                    // nothing. Because this is a string comparison, "05" does not match verse 5.
                    if (versesvalue.element.contains((i + 1).toString())) {
                        Color.LightGray
                    } else {
                        if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            Color(android.graphics.Color.parseColor("#f6f6f6"))


                    }
                }

            }

            )


                    .padding(start = 6.dp, top = 19.dp, end = 10.dp, bottom = 10.dp)
            else  Modifier
                .fillMaxWidth()
                .background(
                    if (readingplanScreenHandler != readingplansdesc.route) {
                        // This is the same highlight rule as the theme-4 branch above. Only the
                        // top padding differs, so a change to one rule has to be made in both.
                        if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                    } else {

                        // With exactly two entries, these are the start and end of the range. Rows
                        // outside it fall back to the dark-mode or light colour.
                        if (versesvalue.element.size == 2) {
                            if (versesvalue.element[0].toInt() <= (i + 1) && versesvalue.element[1].toInt() >= (i + 1)) {

                                if (versesvalue.element[0].toInt() <= listofverses.element.size && versesvalue.element[1].toInt() <= listofverses.element.size) {
                                    Color.LightGray
                                } else {

                                    if (darkmode.value)
                                        Color(android.graphics.Color.parseColor("#000000"))
                                    else
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))

                                }

                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        } else {

                            // Single-verse matching works the same way here as in the theme-4
                            // branch.
                            if (versesvalue.element.contains((i + 1).toString())) {
                                Color.LightGray
                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))


                            }
                        }
                    }
                )
                .padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)


        // The size check runs first, and && skips versevalue.element[i] when i is past the end of
        // the list. Because startIndex.value can equal only one index, at most one row per list
        // takes this library layout.
        if (versevalue.element.size > i && libraryChapterNo == versevalue.element[i].chapter_num && startIndex.value == i ) {
            // Click and long-click are attached to the whole Box, so a tap on the tag card in
            // theme 4 triggers the same actions as a tap on the verse card.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp)
                    .combinedClickable(
                        onClick = {
                            libraryVersePopupAction(
                                versevalue,
                                i,
                                PopUp_state,
                                verseIndex,
                                Noter,
                                darkmode,
                                ticksetter,
                                copyverse,
                                verseContent,
                                BookmarkObj
                            ).invoke()


                        },
                        onLongClick = {
                            libraryVerseShareAction(
                                versevalue,
                                i,
                                PopUp_state,
                                verseIndex,
                                coroutineScope
                            ).invoke()


                        },


                        ),
            ) {

                // In theme 4 there is 17dp of top padding, so the verse card sits below the top
                // edge where the tag card is drawn. Other themes use an even 6dp.
                val cardModifier = if (
                    APPTHEME == 4
                ) Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp, top = 17.dp, end = 10.dp, bottom = 6.dp)
                else
                    Modifier
                        .wrapContentSize()
                        .padding(6.dp)

                // The card's background repeats the verModifier colour rule, so a highlighted row
                // is light grey on both the card and the inner content that receives verModifier.
                Card(
                    modifier = cardModifier,
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (readingplanScreenHandler != readingplansdesc.route) {
                        if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                    } else {

                        if (versesvalue.element.size == 2) {
                            if (versesvalue.element[0].toInt() <= (i + 1) && versesvalue.element[1].toInt() >= (i + 1)) {

                                if (versesvalue.element[0].toInt() <= listofverses.element.size && versesvalue.element[1].toInt() <= listofverses.element.size) {
                                    Color.LightGray
                                } else {

                                    if (darkmode.value)
                                        Color(android.graphics.Color.parseColor("#000000"))
                                    else
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))

                                }

                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        } else {

                            if (versesvalue.element.contains((i+1).toString())) {
                                Color.LightGray
                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))


                            }
                        }
                    },
                    elevation = 15.dp
                ) {

                    // The library card is the only one that gets textBlinker and PopUp_state, and
                    // it gets neither vercolorChanger nor verModel.
                    LibraryVerseCard(
                        darkmode,
                        versesvalue,
                        i,
                        listofverses,
                        BookmarkObj,
                        versevalue,
                        Noter,
                        mainActivity,
                        textBlinker,
                        sliderPosition,
                        fonterFamily,
                        PopUp_state,
                        fontSpacing,
                        lineheight,
                        verModifier,
                        versesecondvalue,
                        verseIndex
                    )
                }

                // Both children of the Box are placed at TopStart, and this Card is composed
                // second, so the 120x35dp tag sits on top of the verse card's upper-left corner.
                if (APPTHEME == 4 ) {
                    Card(
                        modifier = Modifier.width(120.dp).height(35.dp)
                            .padding(
                                start = 10.dp,
                            ),
                        shape = RoundedCornerShape(6.dp),
                        elevation = 10.dp
                    ) {


                        // The tag gets only the dark-mode state, the theme name and the row index.
                        LibraryVerseTag(
                            darkmode,
                            theme,
                            i
                        )
                    }
                }
            }
        } else if (textClickChecker.value == i && PopUp_state.value != 0) {
            // Reached only when the first branch's condition fails. It also needs textClickChecker
            // to point at this item and PopUp_state to be non-zero. Click and long-click go to
            // selectedVersePopupAction and selectedVerseShareAction here, not the library ones.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 6.dp)
                    .combinedClickable(
                        onClick = {

                            selectedVersePopupAction(
                                versevalue,
                                i,
                                PopUp_state,
                                verseIndex,
                                Noter,
                                darkmode,
                                ticksetter,
                                copyverse,
                                verseContent,
                                BookmarkObj
                            ).invoke()


                        },
                        onLongClick = {
                            selectedVerseShareAction(
                                versevalue,
                                i,
                                PopUp_state,
                                verseIndex,
                                coroutineScope
                            ).invoke()


                        },

                    ),
            ) {

                // This uses the same padding choice as the library layout, so all three layouts
                // keep the same card geometry for each theme.
                val cardModifier = if (
                    APPTHEME == 4
                ) Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp, top = 17.dp, end = 10.dp, bottom = 6.dp)
                else
                    Modifier
                        .wrapContentSize()
                        .padding(6.dp)
                // The card background again applies the reading-plan highlight rule for this row
                // index.
                Card(
                    modifier = cardModifier,
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (readingplanScreenHandler != readingplansdesc.route) {
                        if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            Color(android.graphics.Color.parseColor("#f6f6f6"))
                    } else {

                        // With exactly two entries, the list is treated as an inclusive verse
                        // range checked against the chapter's length.
                        if (versesvalue.element.size == 2) {
                            if (versesvalue.element[0].toInt() <= (i + 1) && versesvalue.element[1].toInt() >= (i + 1)) {

                                if (versesvalue.element[0].toInt() <= listofverses.element.size && versesvalue.element[1].toInt() <= listofverses.element.size) {
                                    Color.LightGray
                                } else {

                                    if (darkmode.value)
                                        Color(android.graphics.Color.parseColor("#000000"))
                                    else
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))

                                }

                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        } else {

                            // Otherwise this row's 1-based verse number is looked up among the
                            // listed strings.
                            if (versesvalue.element.contains((i + 1).toString())) {
                                Color.LightGray
                            } else {
                                if (darkmode.value)
                                    Color(android.graphics.Color.parseColor("#000000"))
                                else
                                    Color(android.graphics.Color.parseColor("#f6f6f6"))


                            }
                        }
                    },

                    elevation = 15.dp
                ) {


                    // The selected card gets vercolorChanger, verModel and verseContent, so it can
                    // work with the verse's colour and content in a way the library card cannot.
                    SelectedVerseCard(
                        darkmode,
                        versesvalue,
                        i,
                        listofverses,
                        versevalue,
                        BookmarkObj,
                        Noter,
                        vercolorChanger,
                        sliderPosition,
                        fonterFamily,
                        fontSpacing,
                        lineheight,
                        mainActivity,
                        verModifier,
                        versesecondvalue,
                        verseIndex,
                        verseContent,
                        verModel
                    )
                }



                // The tag overlay for theme 4 is stacked after the card, just as in the library
                // layout.
                if (APPTHEME == 4) {
                    Card(
                        modifier = Modifier.width(120.dp).height(35.dp)
                            .padding(
                                start = 10.dp,
                            ),
                        shape = RoundedCornerShape(6.dp),
                        elevation = 10.dp
                    ) {


                        // The tag for the selected layout gets the same three inputs as the other
                        // tags.
                        SelectedVerseTag(
                            darkmode,
                            theme,
                            i
                        )
                    }
                }

            }

        } else {
            // This plain layout is used for every row that matches neither the library condition
            // nor the open-popup condition. versePopupAction takes BookmarkObj as its third
            // argument, not its last, unlike the two other popup actions.
            Box(
                contentAlignment = Alignment.TopStart,

                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 6.dp)
                    .combinedClickable(
                        onClick = {

                            versePopupAction(
                                versevalue,
                                i,
                                BookmarkObj,
                                PopUp_state,
                                verseIndex,
                                Noter,
                                darkmode,
                                ticksetter,
                                copyverse,
                                verseContent
                            ).invoke()


                        },
                        onLongClick = {
                            verseShareAction(
                                versevalue,
                                i,
                                PopUp_state,
                                verseIndex,
                                coroutineScope
                            ).invoke()


                        },

                    ),
            ) {


                // The padding choice for each theme is repeated a third time here, and it has to
                // match the two blocks above.
                val cardModifier = if (
                    APPTHEME == 4
                ) Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp, top = 17.dp, end = 10.dp, bottom = 6.dp)
                else
                    Modifier
                        .wrapContentSize()
                        .padding(6.dp)
                // The background follows the same reading-plan rule as verModifier, so every
                // layout highlights the same verses.
                Card(
                    modifier = cardModifier,
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor =
                        if (readingplanScreenHandler != readingplansdesc.route) {
                            if (darkmode.value)
                                Color(android.graphics.Color.parseColor("#000000"))
                            else
                                Color(android.graphics.Color.parseColor("#f6f6f6"))
                        } else {

                            // A two-entry list means a range, and both of its ends must be within
                            // listofverses' size for any row to turn grey.
                            if (versesvalue.element.size == 2) {
                                if (versesvalue.element[0].toInt() <= (i + 1) && versesvalue.element[1].toInt() >= (i + 1)) {

                                    if (versesvalue.element[0].toInt() <= listofverses.element.size && versesvalue.element[1].toInt() <= listofverses.element.size) {
                                        Color.LightGray
                                    } else {

                                        if (darkmode.value)
                                            Color(android.graphics.Color.parseColor("#000000"))
                                        else
                                            Color(android.graphics.Color.parseColor("#f6f6f6"))

                                    }

                                } else {
                                    if (darkmode.value)
                                        Color(android.graphics.Color.parseColor("#000000"))
                                    else
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                                }
                            } else {

                                // With any other number of entries, each entry is one verse number
                                // compared as a string with i + 1.
                                if (versesvalue.element.contains((i + 1).toString())) {
                                    Color.LightGray
                                } else {
                                    if (darkmode.value)
                                        Color(android.graphics.Color.parseColor("#000000"))
                                    else
                                        Color(android.graphics.Color.parseColor("#f6f6f6"))


                                }
                            }
                        },

                    elevation = 15.dp
                ) {

                    // sliderPosition and vercolorChanger are swapped in order here compared with
                    // SelectedVerseCard's call. Check the parameter lists before unifying
                    // the calls.
                    VerseCard(
                        darkmode,
                        versesvalue,
                        i,
                        listofverses,
                        versevalue,
                        BookmarkObj,
                        Noter,
                        sliderPosition,
                        vercolorChanger,
                        fonterFamily,
                        fontSpacing,
                        lineheight,
                        mainActivity,
                        verModifier,
                        versesecondvalue,
                        verseIndex,
                        verseContent,
                        verModel
                    )
                }


                // The tag card is shown only in theme 4, on top of the verse card.
                if (APPTHEME == 4) {
                    Card(
                        modifier = Modifier.width(120.dp).height(35.dp)
                            .padding(
                                start = 10.dp,
                            ),
                        shape = RoundedCornerShape(6.dp),
                        elevation = 10.dp
                    ) {

                        // VerseTag takes the same arguments as LibraryVerseTag and
                        // SelectedVerseTag.
                        VerseTag(
                            darkmode,
                            theme,
                            i
                        )
                    }
                }

            }

        }

        // This runs after whichever layout was composed. Its inputs do not depend on i, so every
        // row writes the same result: green when the marker's finder reports the current book and
        // chapter, yellow otherwise.
        if (marker.element.finder(
                booknum.value,
                chapernum.value
            )
        ) {
            colorfortopbar.value = Color.Green
        } else {
            colorfortopbar.value = Color.Yellow
        }
    }
}

/**
 * Draws the end of a chapter's list. Unlike the row class, several of its refs may hold null:
 * marker is dereferenced with !!, and versevalue is checked before use.
 */
internal class HomeLazyScrollItemFooter(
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
) {

    /**
     * This is called as the list's trailing item with only the item scope. Everything it shows
     * comes from constructor state and utils.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On any route other than the reading plan description, chapter navigation is shown.
            // On that route it is replaced by the plan completion button.
            if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                Row(
                    Modifier.padding(top = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The left arrow, the mark button and the right arrow share one Box and are
                    // positioned with CenterStart, Center and CenterEnd.
                    Box(Modifier.fillMaxSize()) {
                        // Left (previous Icon)
                        if ((if (utils.APPTYPE == 2) utils.booknum
                                .value == 0 else chapernum.value == 0).not()
                        ) {
                            // The arrow is hidden at the first position. With APPTYPE 2 that means
                            // booknum is 0, and otherwise chapernum is 0. For example, a chapernum
                            // of 3 shows the arrow and 0 hides it.
                            Icon(
                                painter = painterResource(id = R.drawable.leftarrow),
                                contentDescription = "arrow",
                                modifier = Modifier
                                    .padding(start = utils.paddingfornext.dp)
                                    .align(Alignment.CenterStart)
                                    .clickable(interactionSource = utils.interactionSource, indication = null) {
                                        // The condition is checked again inside the click handler,
                                        // so a click that lands after the position has reached the
                                        // start does nothing.
                                        if ((if (utils.APPTYPE == 2) utils.booknum
                                                .value == 0 else chapernum.value == 0).not() ) {
                                            // Only the previous action receives marker, and its
                                            // arguments are in a different order from
                                            // nextChapterAction. Check each signature before
                                            // reordering the arguments.
                                            previousChapterAction(
                                                toolbarOffsetHeightPx,
                                                mainActivity,
                                                indexs, text,
                                                verModel, showtop, coroutineScope, verseIndex,
                                                loadinDialogAds, marker, pagerStateforlazycolumn
                                            )
                                        }
                                    }
                                    .size(utils.iconcircle.dp),
                                tint = if (darkmode.value) Color.White else Color.Black
                            )


                        }

                        // marker.element must already be set when this item composes, or the !!
                        // throws. The result goes into the shared markbutton, so it is recomputed
                        // on every recomposition for the current book and chapter.
                        markbutton = marker.element!!.finder(utils.booknum.value, chapernum.value)
                        // The when on a Boolean covers both cases. The button's colour and label
                        // show whether the current chapter is already marked.
                        when (markbutton) {
                            true -> {
                                // A green button means the chapter is marked, and pressing it
                                // passes the marker ref to unmarkAction.
                                Button(
                                    onClick = {
                                        unmarkAction(marker)
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Green
                                    ),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.Center)
                                ) {
                                    // The label text is built from mainActivity with the current
                                    // font family.
                                    unmarkLabel(mainActivity,fonterFamily)
                                }

                            }
                            false -> {
                                // A black button means the chapter is not marked, and pressing it
                                // passes the marker ref to markAsReadAction.
                                Button(
                                    onClick = {
                                        markAsReadAction(marker)
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Black
                                    ),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.Center)
                                ) {
                                    // The mark label takes the same inputs as the unmark label.
                                    markLabel(mainActivity,fonterFamily)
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
                            // With APPTYPE 2 the arrow is shown until the last book in biblebooks.
                            // Otherwise it is shown while chapernum is below the book's
                            // chapter_count minus 1. For example, a 50-chapter book shows the
                            // arrow for chapernum 0 to 48 and hides it at 49. If readName has no
                            // entry for the book, or the entry has a null count, the limit falls
                            // back to 1, so the arrow appears only at chapter 0.
                            Icon(
                                painter = painterResource(id = R.drawable.rightarrow),
                                contentDescription = "arrow",
                                modifier = Modifier
                                    .padding(end = utils.paddingfornext.dp)
                                    .clickable {
                                        // The same limit is checked again when clicked, for the
                                        // same reason as the left arrow. This clickable has no
                                        // interactionSource or indication arguments, unlike the
                                        // left arrow's.
                                        if ((if (utils.APPTYPE == 2) utils.booknum.value < biblebooks.size - 1
                                            else chapernum.value < (readName.firstOrNull { it.book_num == utils.booknum.value }?.chapter_count?.minus(
                                                1
                                            )
                                                ?: 1))
                                        ) {
                                            // nextChapterAction receives the list state, so it can
                                            // work with the scroll position alongside loading the
                                            // chapter.
                                            nextChapterAction(
                                                toolbarOffsetHeightPx,
                                                mainActivity, indexs, text, verModel,
                                                showtop, coroutineScope, verseIndex, loadinDialogAds,
                                                pagerStateforlazycolumn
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


                // On the reading plan description route, the footer is only spacing around the
                // single plan button.
                Spacer(modifier = Modifier.padding(10.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The button is green only when markasreadcolor equals Color.Green exactly.
                    // Any other value, including other colours, shows black.
                    Button(
                        onClick = {
                            readingPlanAction(readingplansDaysdetailsAndStatusViewmodelObj,versereader
                                ,markasreadcolor,readplanPlandetailsViewmodelObj,mainActivity)

                        },
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (markasreadcolor.value == Color.Green) markasreadcolor.value else Color.Black
                        ),
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        // The label reads markasreadcolor, so the button's colour and text both
                        // follow the same state.
                        readingPlanLabel(markasreadcolor,mainActivity)
                    }
                }
                Spacer(modifier = Modifier.padding(30.dp))
            }
            // This bottom spacing is added on both routes, before the optional banner.
            Spacer(modifier = Modifier.padding(bottom = 10.dp))

            // The banner is shown only when verses are loaded, meaning the list is neither null
            // nor empty. It also receives the verse count and the list state.
            if (!versevalue.element.isNullOrEmpty())
                bottomBannerAds(mainActivity, pagerStateforlazycolumn,versevalue.element!!.size)

        }
    }


}
