/*
 * Thin adapters between the verse list, its footer and the book and chapter popups and the classes
 * that do the work. Most of them unwrap Ref.ObjectRef holders through element, or wrap plain
 * values with ref, then build an action or composable object and call it straight away. Several
 * names are aliases that forward the same arguments to one target. Others hand back a lambda that
 * reads the refs only when it runs, so it sees whatever they hold at that moment.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.viewModel.BibleViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The names the verse list item and its footer (HomeLazyScrollItem.kt) call, each pointing at the
// first-commit piece that does that job.

internal fun libraryVerseShareAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, coroutineScope: CoroutineScope): () -> Unit =
    VerseClickAction(versevalue.element, i, PopUp_state, verseIndex, coroutineScope)
/**
 * Forwards unchanged, so the selected, library and plain verse taps all give the same
 * VerseClickAction. versevalue.element is read when the action is built, so the action keeps the
 * list the ref held at that moment.
 */
internal fun selectedVerseShareAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, coroutineScope: CoroutineScope) =
    libraryVerseShareAction(versevalue, i, PopUp_state, verseIndex, coroutineScope)
/**
 * Same as selectedVerseShareAction: another alias for libraryVerseShareAction.
 */
internal fun verseShareAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, coroutineScope: CoroutineScope) =
    libraryVerseShareAction(versevalue, i, PopUp_state, verseIndex, coroutineScope)

/**
 * Every ref (verses, notes, copied-verse colours, bookmarks) is unwrapped here, when the
 * long-press action is built, not when it fires.
 */
internal fun libraryVersePopupAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, Noter: Ref.ObjectRef<Note_viewModel>, darkmode: MutableState<Boolean>, ticksetter: MutableState<String>, copyverse: Ref.ObjectRef<verseColorSaver_viewModel>, verseContent: MutableState<String>, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>): () -> Unit =
    VerseLongClickAction(versevalue.element, i, PopUp_state, verseIndex, Noter.element, darkmode, ticksetter, copyverse.element, verseContent, BookmarkObj.element)
/**
 * Alias of libraryVersePopupAction with the same parameter order.
 */
internal fun selectedVersePopupAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, Noter: Ref.ObjectRef<Note_viewModel>, darkmode: MutableState<Boolean>, ticksetter: MutableState<String>, copyverse: Ref.ObjectRef<verseColorSaver_viewModel>, verseContent: MutableState<String>, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>) =
    libraryVersePopupAction(versevalue, i, PopUp_state, verseIndex, Noter, darkmode, ticksetter, copyverse, verseContent, BookmarkObj)
/**
 * BookmarkObj is the third parameter here but the last one in libraryVersePopupAction, so callers
 * that pass arguments by position must follow this order.
 */
internal fun versePopupAction(versevalue: Ref.ObjectRef<List<verse>>, i: Int, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>, PopUp_state: MutableState<Int>, verseIndex: MutableState<Int>, Noter: Ref.ObjectRef<Note_viewModel>, darkmode: MutableState<Boolean>, ticksetter: MutableState<String>, copyverse: Ref.ObjectRef<verseColorSaver_viewModel>, verseContent: MutableState<String>) =
    libraryVersePopupAction(versevalue, i, PopUp_state, verseIndex, Noter, darkmode, ticksetter, copyverse, verseContent, BookmarkObj)

/**
 * Unwraps the refs and builds a new LazyScrollViewVerseItem on each composition, then composes it
 * at once with the trailing ().
 */
@Composable
internal fun LibraryVerseCard(darkmode: MutableState<Boolean>, versesvalue: Ref.ObjectRef<List<String>>, i: Int, listofverses: Ref.ObjectRef<List<verse>>, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>, versevalue: Ref.ObjectRef<List<verse>>, Noter: Ref.ObjectRef<Note_viewModel>, mainActivity: MainActivity, textBlinker: Ref.ObjectRef<MutableState<Color>>, sliderPosition: MutableState<Float>, fonterFamily: MutableState<FontFamily>, PopUp_state: MutableState<Int>, fontSpacing: MutableState<Float>, lineheight: MutableState<Float>, padd: Modifier, versesecondvalue: Ref.ObjectRef<List<eng_verse>>, verseIndex: MutableState<Int>) =
    LazyScrollViewVerseItem(darkmode, versesvalue.element, i, listofverses.element, BookmarkObj.element, versevalue.element, Noter.element, mainActivity, textBlinker.element, sliderPosition, fonterFamily, PopUp_state, fontSpacing, lineheight, padd, versesecondvalue.element, verseIndex)()

/**
 * Unlike LibraryVerseCard, versevalue comes before BookmarkObj here, and a
 * verseColorSaver_viewModel and verse_viewModel are passed in plainly, without refs.
 */
@Composable
internal fun SelectedVerseCard(darkmode: MutableState<Boolean>, versesvalue: Ref.ObjectRef<List<String>>, i: Int, listofverses: Ref.ObjectRef<List<verse>>, versevalue: Ref.ObjectRef<List<verse>>, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>, Noter: Ref.ObjectRef<Note_viewModel>, vercolorChanger: verseColorSaver_viewModel, sliderPosition: MutableState<Float>, fonterFamily: MutableState<FontFamily>, fontSpacing: MutableState<Float>, lineheight: MutableState<Float>, mainActivity: MainActivity, padd: Modifier, versesecondvalue: Ref.ObjectRef<List<eng_verse>>, verseIndex: MutableState<Int>, verseContent: MutableState<String>, verModel: verse_viewModel) =
    SelectedVerseItem(darkmode, versesvalue.element, i, listofverses.element, versevalue.element, BookmarkObj.element, Noter.element, vercolorChanger, sliderPosition, fonterFamily, fontSpacing, lineheight, mainActivity, padd, versesecondvalue.element, verseIndex, verseContent, verModel)()

/**
 * Same arguments as SelectedVerseCard except that sliderPosition comes before vercolorChanger;
 * they go to HomeLazyScrollViewItem.
 */
@Composable
internal fun VerseCard(darkmode: MutableState<Boolean>, versesvalue: Ref.ObjectRef<List<String>>, i: Int, listofverses: Ref.ObjectRef<List<verse>>, versevalue: Ref.ObjectRef<List<verse>>, BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>, Noter: Ref.ObjectRef<Note_viewModel>, sliderPosition: MutableState<Float>, vercolorChanger: verseColorSaver_viewModel, fonterFamily: MutableState<FontFamily>, fontSpacing: MutableState<Float>, lineheight: MutableState<Float>, mainActivity: MainActivity, padd: Modifier, versesecondvalue: Ref.ObjectRef<List<eng_verse>>, verseIndex: MutableState<Int>, verseContent: MutableState<String>, verModel: verse_viewModel) =
    HomeLazyScrollViewItem(darkmode, versesvalue.element, i, listofverses.element, versevalue.element, BookmarkObj.element, Noter.element, sliderPosition, vercolorChanger, fonterFamily, fontSpacing, lineheight, mainActivity, padd, versesecondvalue.element, verseIndex, verseContent, verModel)()

/**
 * Draws through VerseLabelBackground, called directly with no trailing ().
 */
@Composable
internal fun LibraryVerseTag(darkmode: MutableState<Boolean>, theme: MutableState<String>, i: Int) = VerseLabelBackground(darkmode, theme, i)
/**
 * SelectedVerseTag and VerseTag both build a VerseLabelContent and invoke it, so they draw the
 * same tag.
 */
@Composable
internal fun SelectedVerseTag(darkmode: MutableState<Boolean>, theme: MutableState<String>, i: Int) = VerseLabelContent(darkmode, theme, i)()
/**
 * Identical to SelectedVerseTag.
 */
@Composable
internal fun VerseTag(darkmode: MutableState<Boolean>, theme: MutableState<String>, i: Int) = VerseLabelContent(darkmode, theme, i)()

/** The verse body's pin (note) icon and the selected verse's image open the add-note popup. */
internal fun HomeLazyScrollViewVerseClick(versevalue: List<verse>, index: Int, verseIndex: MutableState<Int>, verseContent: MutableState<String>, verModel: verse_viewModel): () -> Unit =
    VerseAddNoteAction(versevalue, index, Bookmark_viewModel(verModel.getApplication()), verseIndex, verseContent, verModel)
/**
 * Uses the caller's Bookmark_viewModel, whereas HomeLazyScrollViewVerseClick makes a new one from
 * verModel's application on every call.
 */
internal fun VerseImageClickHandler(versevalue: List<verse>, index: Int, bookmarkObj: Bookmark_viewModel, verseIndex: MutableState<Int>, verseContent: MutableState<String>, verModel: verse_viewModel): () -> Unit =
    VerseAddNoteAction(versevalue, index, bookmarkObj, verseIndex, verseContent, verModel)

/**
 * The casts only drop the nullability of the type argument. Generics are erased, so nothing is
 * checked here. loadinDialogAds.element and marker.element must be set before
 * PreviousChapterAction reads them.
 */
@Suppress("UNCHECKED_CAST")
internal fun previousChapterAction(toolbarOffsetHeightPx: MutableState<Int>, mainActivity: MainActivity, indexs: MutableState<Int>, text: MutableState<AnnotatedString>, verModel: verse_viewModel, showtop: MutableState<Boolean>, coroutineScope: CoroutineScope, verseIndex: MutableState<Int>, loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>?>, marker: Ref.ObjectRef<mark_viewModel?>, pagerStateforlazycolumn: LazyListState) =
    PreviousChapterAction(toolbarOffsetHeightPx, mainActivity, indexs, text, verModel, showtop, coroutineScope, verseIndex, loadinDialogAds as Ref.ObjectRef<MutableState<Boolean>>, marker as Ref.ObjectRef<mark_viewModel>, pagerStateforlazycolumn)()

/**
 * Takes no marker; only loadinDialogAds gets the cast, and its element must be non-null by the
 * time NextChapterAction uses it.
 */
@Suppress("UNCHECKED_CAST")
internal fun nextChapterAction(toolbarOffsetHeightPx: MutableState<Int>, mainActivity: MainActivity, indexs: MutableState<Int>, text: MutableState<AnnotatedString>, verModel: verse_viewModel, showtop: MutableState<Boolean>, coroutineScope: CoroutineScope, verseIndex: MutableState<Int>, loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>?>, pagerStateforlazycolumn: LazyListState) =
    NextChapterAction(toolbarOffsetHeightPx, mainActivity, indexs, text, verModel, showtop, coroutineScope, verseIndex, loadinDialogAds as Ref.ObjectRef<MutableState<Boolean>>, pagerStateforlazycolumn)()

/**
 * Same precondition: marker.element must hold a mark_viewModel when MarkerToggleAction runs.
 */
@Suppress("UNCHECKED_CAST")
internal fun unmarkAction(marker: Ref.ObjectRef<mark_viewModel?>) = MarkerToggleAction(marker as Ref.ObjectRef<mark_viewModel>)()
/**
 * The action is built and run at once with the trailing ().
 */
@Suppress("UNCHECKED_CAST")
internal fun markAsReadAction(marker: Ref.ObjectRef<mark_viewModel?>) = MarkChapterReadAction(marker as Ref.ObjectRef<mark_viewModel>)()

/**
 * with makes the label object the receiver, so its Label is called inside this RowScope.
 */
@Composable
internal fun RowScope.unmarkLabel(mainActivity: MainActivity, fonterFamily: MutableState<FontFamily>) = with(MarkAsUnreadLabel(mainActivity, fonterFamily)) { Label() }
/**
 * Same pattern as unmarkLabel, using MarkAsReadLabel.
 */
@Composable
internal fun RowScope.markLabel(mainActivity: MainActivity, fonterFamily: MutableState<FontFamily>) = with(MarkAsReadLabel(mainActivity, fonterFamily)) { Label() }

/**
 * The footer's mark button in reading-plan mode: the entry shown is marked read in the plan and the
 * button turns green (see markPlanReading).
 */
internal fun readingPlanAction(daysDetails: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel?>, versereader: Ref.ObjectRef<List<planday_activity>?>, markasreadcolor: MutableState<Color>, planDetails: Ref.ObjectRef<readingplanactivity_viewmodel?>, mainActivity: MainActivity) {
    // The refs are passed on without unwrapping, so markPlanReading reads whatever they hold when
    // it runs.
    markPlanReading(daysDetails, versereader, markasreadcolor, planDetails)
}

/**
 * Text comes from the mark_as_read string through mainActivity.getString, in white at the
 * utils.textcontent size.
 */
@Composable
internal fun RowScope.readingPlanLabel(markasreadcolor: MutableState<Color>, mainActivity: MainActivity) =
    Text(text = mainActivity.getString(R.string.mark_as_read), color = Color.White, fontSize = getNonScaledSp(utils.textcontent))

/** Whole minutes between two times in milliseconds. */
fun getDuration(now: Long, before: Long): Long = (now - before) / 60000

/** The banner under the verse list. */
@Composable
internal fun bottomBannerAds(mainActivity: MainActivity, pagerStateforlazycolumn: LazyListState, verseCount: Int) =
    HomeBannerAdContent(mainActivity).Content()

/** The pin of the verse opened from the library: picks that verse and opens its note popup. */
internal fun verseMarkClick(versevalue: List<verse>, index: Int, verseIndex: MutableState<Int>) {
    // Only indexes below the list's size are acted on. With three verses, index 3 does nothing.
    if (versevalue.size > index) {
        // Book, chapter and verse come from the same entry, so the note popup opens on exactly
        // that verse.
        utils.booknum.value = versevalue[index].book_num
        chapernum.value = versevalue[index].chapter_num
        verseIndex.value = versevalue[index].verse_num
        // Set last, so book, chapter and verse are already in place when the add-note popup is
        // requested.
        commonpopupvariable.value = utils.AddNotesPopup
    }
}

// The names the book-list popup and the chapter popup call.

@Composable
fun PagerScope.HomePagerPage(page: Int, mainActivity: MainActivity, oldTestamentLazyColumn: Ref.ObjectRef<LazyListState>, vm: Ref.ObjectRef<BibleViewModel>, verModel: Ref.ObjectRef<verse_viewModel>, scope: CoroutineScope, pagerStateForLazyColumn: Ref.ObjectRef<LazyListState>, statusBarColor: Int, marker: Ref.ObjectRef<mark_viewModel>, newTestamentLazyColumn: Ref.ObjectRef<LazyListState>) =
    HomeBookPager(oldTestamentLazyColumn, vm, mainActivity, verModel, scope, pagerStateForLazyColumn, statusBarColor, marker, newTestamentLazyColumn)(this, page)

/**
 * The returned lambda reads each ref's element when the list content runs, not when this function
 * is called.
 */
internal fun HomeOldTestamentItems(vm: Ref.ObjectRef<BibleViewModel>, mainActivity: MainActivity, verModel: Ref.ObjectRef<verse_viewModel>, scope: CoroutineScope, pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>, statuebarColor: Int, marker: Ref.ObjectRef<mark_viewModel>): LazyListScope.() -> Unit =
    { HomeLazyColumnContent(vm.element, mainActivity, verModel.element, scope, pagerStateforlazycolumn.element, statuebarColor, marker.element)(this) }

/**
 * ref wraps each plain value in a new holder on every call, so ReadNameRow's refs are never the
 * caller's holders.
 */
@Composable
internal fun CardContent(index: Int, vm: BibleViewModel, mainActivity: MainActivity, verModel: verse_viewModel, scope: CoroutineScope, pagerStateforlazycolumn: LazyListState, statuebarColor: Int, marker: mark_viewModel) =
    ReadNameRow(index, ref(vm), mainActivity, ref(verModel), scope, ref(pagerStateforlazycolumn), statuebarColor, ref(marker))

/**
 * vm.element and marker.element are read each time the lambda is composed.
 */
internal fun HomeBookCardContent(vm: Ref.ObjectRef<BibleViewModel>, index: Int, statuebarColor: Int, marker: Ref.ObjectRef<mark_viewModel>, mainActivity: MainActivity): @Composable () -> Unit =
    { BookRowContent(vm.element, index, statuebarColor, marker.element, mainActivity)() }

/** Tapping a book row opens its chapters. */
internal fun BookRowClick(vm: BibleViewModel, index: Int) = HomeBookClick(vm, index)()

/**
 * BookCoverContent and BookCountContent only forward their arguments and return the result
 * unchanged.
 */
internal fun BookCoverContent(vm: BibleViewModel, mainActivity: MainActivity, index: Int) = BookIndexBadge(vm, mainActivity, index)
internal fun BookCountContent(count: Int, chapterCount: Int) = PercentLabel(count, chapterCount)

/**
 * Unwraps the refs when it is called and runs OpenBookAction at once.
 */
internal fun openBookClick(index: Int, vm: Ref.ObjectRef<BibleViewModel>, mainActivity: MainActivity, verModel: Ref.ObjectRef<verse_viewModel>, scope: CoroutineScope, pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>) =
    OpenBookAction(index, vm.element, mainActivity, verModel.element, scope, pagerStateforlazycolumn.element)()

/**
 * Suspends, so it can only be called from a coroutine, such as one started with scope.launch.
 */
internal suspend fun closeBookListPopup() = hideBookListPopup()

/** The chapter popup's header: the chosen book's title and the close icon. */
internal fun HomeCardContent(fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>, mainActivity: MainActivity): @Composable () -> Unit =
    { HomeBookHeader(fonterFamily.element, mainActivity)() }

/**
 * The refs and the LongRef colour are passed through as they are, so chapterItems shares them with
 * the caller.
 */
internal fun HomeLazyListContent(marker: Ref.ObjectRef<mark_viewModel>, colour: Ref.LongRef, mainActivity: MainActivity, scope: CoroutineScope, verModel: Ref.ObjectRef<verse_viewModel>, pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>, fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>): LazyListScope.() -> Unit =
    { chapterItems(marker, colour, mainActivity, scope, verModel, pagerStateforlazycolumn, fonterFamily) }

/** The book-list popup's bar: the Old and New Testament tabs and the close icon. */
@Composable
fun theme_Four_bookShowPopup_TopAppbar(scope: CoroutineScope, mainActivity: MainActivity, statusBarColor: Int, pagerState: PagerState, bookListPopup: MutableTransitionState<Boolean>) {
    // statusBarColor is an ARGB int turned into a Color. SpaceBetween spreads the two tab names
    // and the close icon across the bar.
    Row(Modifier.fillMaxWidth().background(Color(statusBarColor)).padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        // The index is the pager page: 0 for the Old Testament, 1 for the New. The tab whose index
        // equals pagerState.currentPage is white, and the others are light gray. A tap animates
        // the pager to that page, so this list's order must match the pager's pages.
        listOf(R.string.tabrow_oldtestament, R.string.tabrow_newtestament).forEachIndexed { page, name ->
            Text(
                text = mainActivity.getString(name),
                color = if (pagerState.currentPage == page) Color.White else Color.LightGray,
                fontSize = getNonScaledSp(utils.textcontent),
                modifier = Modifier.clickable { scope.launch { pagerState.animateScrollToPage(page) } }
            )
        }
        // The close icon is utils.size25 dp square. Its tap launches ClosePopupAction on
        // bookListPopup in scope, because the action suspends.
        Image(
            painter = painterResource(R.drawable.closecircle), contentDescription = "close",
            modifier = Modifier.size(utils.size25.dp).clickable { scope.launch { ClosePopupAction(bookListPopup)() } }
        )
    }
}

/**
 * Each call makes a new holder. Writing to its element changes only that holder, never the
 * original variable or another ref.
 */
internal fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }
