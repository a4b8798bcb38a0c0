/*
 * Shows one chapter of the Bible for reading, with a reading-plan mode when entered from a plan's
 * description. Home first resolves the route arguments into the stored book and chapter numbers.
 * It then publishes them into shared states (utils.booknum, chapernum, verseIndex) that decide
 * which verses are loaded. Most of the work is delegated: HomeLazyScrollItem builds each verse row
 * and HomeLazyScrollItemFooter the row after the last verse. The book list, chapter list, font
 * panel and other popups appear when shared flags such as bookListPopup, chapterPopup, openfont
 * and commonpopupvariable are set. The Ref wrappers pass values and view models into those helpers
 * as single objects.
 */
package com.velrovan.kjvbible.view.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.background
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.BookChapterBadge
import com.velrovan.kjvbible.view.BookNameLabel
import com.velrovan.kjvbible.view.HomeBookContent
import com.velrovan.kjvbible.view.HomeColumnContent
import com.velrovan.kjvbible.view.CloseCommonPopupClick
import com.velrovan.kjvbible.view.HomeCommonPopupCheck
import com.velrovan.kjvbible.view.HomeDialogContent
import com.velrovan.kjvbible.view.HomeLazyScrollViewContent
import com.velrovan.kjvbible.view.commonpopupvariable
import com.velrovan.kjvbible.view.counter as chapterPopup
import com.velrovan.kjvbible.view.HomeLazyScrollItem
import com.velrovan.kjvbible.view.HomeLazyScrollItemFooter
import com.velrovan.kjvbible.view.SettingMenuOpener
import com.velrovan.kjvbible.view.TopAppBarSearchNavigate
import com.velrovan.kjvbible.view.TopAppBarSettingsMenu
import com.velrovan.kjvbible.view.biblebooks
import com.velrovan.kjvbible.view.bookListPopup
import com.velrovan.kjvbible.view.chapernum
import com.velrovan.kjvbible.view.darkmode
import com.velrovan.kjvbible.view.readName
import com.velrovan.kjvbible.view.startIndex
import com.velrovan.kjvbible.view.text
import com.velrovan.kjvbible.view.popUp_state as popUpState
import com.velrovan.kjvbible.view.ticksetter
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.view.tts_index
import com.velrovan.kjvbible.view.ref
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseIndex
import com.velrovan.kjvbible.view.defaultFontSpacing
import com.velrovan.kjvbible.view.defaultLineHeight
import com.velrovan.kjvbible.view.defaultTextSize
import com.velrovan.kjvbible.view.displayfont
import com.velrovan.kjvbible.view.openfont
import com.velrovan.kjvbible.view.readingFontFamily
import com.velrovan.kjvbible.view.readingFontName
import com.velrovan.kjvbible.view.readingSize
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.HomePlanDayBar
import com.velrovan.kjvbible.view.HomePlanPopups
import com.velrovan.kjvbible.view.rememberHomePlanMode
import com.velrovan.kjvbible.view.versesarray
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel


/**
 * The reading screen: the book and chapter in the top bar, the chapter's verses, and under them the
 * previous/next arrows and the mark-as-read button. The route's arguments are "null " to open the
 * saved place; otherwise bookname (or the book number counter), chap and versecount pick the book,
 * chapter and verse (all counted from 0).
 */
@Composable
fun Home(mainActivity: MainActivity, navController: NavHostController, counter: String, chap: String, bookname: String, versecount: String) {
    // Every view model comes from the activity's provider, so Home shares them with other screens
    // that ask the activity for the same classes.
    val provider = ViewModelProvider(mainActivity)
    val vm = provider[BibleViewModel::class.java]
    val verModel = provider[verse_viewModel::class.java]
    val marker = provider[mark_viewModel::class.java]
    val noter = provider[Note_viewModel::class.java]
    val bookmarks = provider[Bookmark_viewModel::class.java]
    val vercolorChanger = provider[verseColorSaver_viewModel::class.java]
    val coroutineScope = rememberCoroutineScope()
    // Scroll state of the verse list, handed to the verse rows, footer, popups and plan bar.
    val pagerStateforlazycolumn = rememberLazyListState()
    val countpopupScrollstate = rememberLazyListState()
    val oldtestmentbooklazycolumn = rememberLazyListState()
    val newtestmentbooklazycolumn = rememberLazyListState()
    // Pager for the book list's testament pages, used together with the two book-list scroll
    // states above.
    val pagerState = rememberPagerState()
    val statuebarColor = android.graphics.Color.parseColor(theme.value)

    // This remember has no key, so the block runs once when Home enters composition, not on
    // recomposition or when the book later changes.
    remember {
        readName = vm.getBooks()
        biblebooks = readName
        // A book number found by getBookNum for the name wins; otherwise counter is parsed. If
        // getBookNum gives a negative number, counter "5" with chap "2" stores book 5 and chapter
        // 2, and an unparseable chap stores chapter 0.
        val bookArg = vm.getBookNum(bookname.trim()).takeIf { it >= 0 } ?: counter.trim().toIntOrNull()
        // When neither argument gives a book, nothing is written, and the stored book and chapter
        // are read back unchanged.
        if (bookArg != null) {
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, bookArg)
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chap.trim().toIntOrNull() ?: 0)
        }
        // The shared states are always loaded from storage, so Home opens at the place given by
        // the arguments or at the last stored one.
        utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        // A missing or non-numeric versecount means verse 0.
        verseIndex.value = versecount.trim().toIntOrNull() ?: 0
    }
    // The saved reading font and sizes (the font panel changes them).
    val fonterFamily = remember { mutableStateOf(readingFontFamily(mainActivity)) }
    // Each size is read under its own key with its default.
    val sliderPosition = remember { mutableStateOf(readingSize(mainActivity, "textsize", defaultTextSize)) }
    val fontSpacing = remember { mutableStateOf(readingSize(mainActivity, utils.fontSpacingKey, defaultFontSpacing)) }
    val lineheight = remember { mutableStateOf(readingSize(mainActivity, utils.lineHeightKey, defaultLineHeight)) }
    // Top bar colour, handed to the verse rows; it starts yellow.
    val colorfortopbar = remember { mutableStateOf(Color.Yellow) }
    val verseContent = remember { mutableStateOf("") }
    val toolbarOffsetHeightPx = remember { mutableStateOf(0) }
    val showtop = remember { mutableStateOf(false) }
    val markasreadcolor = remember { mutableStateOf(Color.Black) }
    // Reading plans: opened from a plan's day, Home reads the plan (see view/ReadingPlanHome.kt).
    val plan = if (utils.readingplanScreenHandler == Screen.readingplansdesc.route)
        // Plan mode is chosen only when the recorded reading-plan screen is the plan description.
        // Otherwise plan is null, and every plan argument below gets null or an empty list.
        rememberHomePlanMode(mainActivity, markasreadcolor, verModel, pagerStateforlazycolumn) else null

    val booknum = utils.booknum.value
    val chapter = chapernum.value
    // The chapter's verses and the second text's verses are reloaded only when the book or chapter
    // changes.
    val verses = remember(booknum, chapter) { verModel.getChapterVerses(booknum, chapter) }
    val secondVerses = remember(booknum, chapter) { verModel.getEngverses(booknum, chapter) }
    val title = remember(booknum) { vm.getBookname(booknum) }
    // This one Ref is passed twice to HomeLazyScrollItem.
    val versevalue = ref(verses)
    // Builds the row for one verse index; in plan mode it also gets the plan's versesarray.
    val verseItem = HomeLazyScrollItem(
        darkmode, ref(if (plan != null) versesarray.value else emptyList()), versevalue, versevalue, popUpState, ref(marker), colorfortopbar,
        verseIndex, coroutineScope, ref(noter), ticksetter, ref(vercolorChanger), verseContent, ref(bookmarks),
        mainActivity, ref(remember { mutableStateOf(Color(statuebarColor)) }), sliderPosition, fonterFamily, fontSpacing,
        lineheight, ref<List<eng_verse>>(secondVerses), theme, vercolorChanger, verModel
    )
    // Builds the row drawn after the last verse; in plan mode it also gets the plan's status and
    // details view models and its readings.
    val footer = HomeLazyScrollItemFooter(
        ref<List<verse>?>(verses), mainActivity, pagerStateforlazycolumn, darkmode, ref<mark_viewModel?>(marker),
        toolbarOffsetHeightPx, tts_index, text, verModel, showtop, coroutineScope, verseIndex,
        ref<MutableState<Boolean>?>(remember { mutableStateOf(false) }), fonterFamily, markasreadcolor,
        ref<readingplans_daysdetails_and_status_viewmodel?>(plan?.status), ref<List<planday_activity>?>(plan?.readings),
        ref<readingplanactivity_viewmodel?>(plan?.details)
    )
    // Runs when Home opens and after each book or chapter change, and scrolls only when verseIndex
    // is a valid row. In a 10-verse chapter, versecount "4" jumps to row 4, while "40" leaves the
    // list where it is.
    LaunchedEffect(booknum, chapter) {
        if (verseIndex.value in verses.indices) pagerStateforlazycolumn.scrollToItem(verseIndex.value)
    }
    // The verse opened from My Library is drawn in the theme colour until its chapter or Home closes.
    DisposableEffect(booknum, chapter) { onDispose { startIndex.value = -1 } }

    SettingMenuOpener(navController)
    // The page is black in dark mode, otherwise light grey.
    Column(Modifier.fillMaxSize().background(if (darkmode.value) Color.Black else Color(0xFFF6F6F6))) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).background(colorfortopbar.value).padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BookNameLabel(
                title, getNonScaledSp(20), bookListPopup, coroutineScope, pagerState,
                oldtestmentbooklazycolumn, newtestmentbooklazycolumn
            )
            Spacer(Modifier.width(12.dp))
            // BookChapterBadge returns a RowScope extension, run here inside this Row.
            BookChapterBadge(ref<String?>(title), ref(coroutineScope), countpopupScrollstate)(this)
            Spacer(Modifier.weight(1f))
            IconButton(onClick = TopAppBarSearchNavigate(navController)) {
                Icon(Icons.Default.Search, stringResource(R.string.homescreen_textfield_placeholder))
            }
            IconButton(onClick = TopAppBarSettingsMenu(ref(coroutineScope))) {
                Icon(Icons.Default.Settings, stringResource(R.string.menu_settings))
            }
        }
        // The day bar appears only in plan mode, between the top bar and the verses.
        if (plan != null) HomePlanDayBar(mainActivity, plan, markasreadcolor, verModel, coroutineScope, pagerStateforlazycolumn, navController)
        Box(Modifier.weight(1f)) {
            LazyColumn(state = pagerStateforlazycolumn, modifier = Modifier.fillMaxSize()) {
                // One item per verse, then the footer, so the footer's index equals verses.size.
                items(verses.size) { i -> verseItem(this, i) }
                item { footer(this) }
            }
            // The verse popup of a tapped verse, the note and mark-as-read popups, the read-aloud sheet.
            VersePopups(
                mainActivity, verses, vm, verModel, noter, bookmarks, vercolorChanger, verseContent, fonterFamily,
                statuebarColor, coroutineScope, pagerStateforlazycolumn, toolbarOffsetHeightPx
            )
            // The book list: Old and New Testament pages of books; a book opens its chapters.
            BookListPopup {
                Card(Modifier.fillMaxSize(), backgroundColor = Color(0xFFF0F0F0)) {
                    HomeBookContent(
                        mainActivity, coroutineScope, statuebarColor, pagerState, ref(oldtestmentbooklazycolumn), ref(vm),
                        ref(verModel), ref(pagerStateforlazycolumn), ref(marker), ref(newtestmentbooklazycolumn)
                    )()
                }
            }
            // HomePopups is told whether Home is outside plan mode; in plan mode its back handler
            // stays off.
            HomePopups(mainActivity, navController, statuebarColor, plan == null)
            // The chapters of the book picked in the top bar or the book list.
            if (chapterPopup.value) {
                // A translucent black layer covers the page behind the chapter list.
                Box(Modifier.fillMaxSize().background(Color(0x66000000)).padding(16.dp)) {
                    HomeColumnContent(
                        ref(fonterFamily), mainActivity, ref(countpopupScrollstate), ref(marker), coroutineScope,
                        ref(verModel), ref(pagerStateforlazycolumn)
                    )()
                }
            }
            // Plan mode adds its own popups over the page.
            if (plan != null) HomePlanPopups(mainActivity, plan, statuebarColor, navController)
            // The font panel, opened with openfont.
            if (openfont.value) {
                // The panel gets the same font and size states that the verse rows read, plus a
                // font-name state remembered from the stored name.
                displayfont(mainActivity, fonterFamily, sliderPosition, fontSpacing, lineheight, darkmode, remember { mutableStateOf(readingFontName(mainActivity)) })
            }
        }
    }
}

/**
 * The popups of the common popup code: the exit question that system back asks at Home (in a plan's
 * mode or opened from the Bible search, back returns there), and the note that a verse was copied.
 */
@Composable
private fun HomePopups(mainActivity: MainActivity, navController: NavHostController, statuebarColor: Int, noPlan: Boolean) {
    // True when the screen below Home on the back stack is the Bible search.
    val fromSearch = navController.previousBackStackEntry?.destination?.route == Screen.search.route
    // Back is taken over only on the Home screen, outside plan mode and when Home was not opened
    // from search; it then raises the exit popup instead of leaving. In every other case the back
    // press goes on to the next handler.
    BackHandler(utils.screenBackCondition == "HomeScreen" && noPlan && !fromSearch) { commonpopupvariable.value = utils.exitAppPopup }
    // Only these two popup values draw anything here; any other value shows nothing.
    when (commonpopupvariable.value) {
        utils.exitAppPopup -> Dialog(onDismissRequest = HomeCommonPopupCheck) {
            Card(shape = RoundedCornerShape(10.dp)) { HomeDialogContent(mainActivity, statuebarColor) }
        }
        utils.verseCopiedPopup -> Dialog(onDismissRequest = CloseCommonPopupClick) {
            HomeLazyScrollViewContent(mainActivity, statuebarColor)
        }
    }
}

/**
 * visibleState takes a MutableTransitionState, so the book list animates in and out as
 * bookListPopup's target state changes.
 */
@Composable
private fun BookListPopup(content: @Composable () -> Unit) = AnimatedVisibility(visibleState = bookListPopup) { content() }
