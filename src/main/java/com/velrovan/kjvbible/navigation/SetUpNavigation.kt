/*
 * Builds the app's one navigation graph: it maps each route string to the composable that draws
 * it, and opening starts at onboarding. A route with {name} segments declares string path
 * arguments. The destination classes read these back from the NavBackStackEntry under the same
 * names, so a placeholder and the key read for it must change together. Destinations are called in
 * four ways: with the AnimatedContentScope and the entry, through Content, with the entry alone,
 * or as a plain composable that gets no entry. Route objects cast to the content function type are
 * passed whole. The others are built inside a lambda each time their content composes.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.ALARM_TRIGGER_URI
import com.velrovan.kjvbible.view.BibleSearch
import com.velrovan.kjvbible.view.chapterwise_video.ChapterwiseVideos
import com.velrovan.kjvbible.view.subscription.subScriptionScreen

/** The app's navigation graph: every screen under its route, starting at onboarding. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController) {
    // Onboarding is the first screen shown, and its route has no placeholders, so it opens without
    // needing any argument values.
    NavHost(navController = navController, startDestination = Screen.onboard.route) {
        // Constructor order differs between destination classes: some take the controller first
        // and others the activity first, so each call follows its own class.
        composable(Screen.onboard.route) { OnboardingContent(navController, mainActivity).Content(this, it) }
        // Calendar
        composable(Screen.CalendarScreen.route, content = CalendarScreenRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Because the route object itself is the content, it is built while this graph is built,
        // not inside the screen's content on each composition.
        composable(Screen.FestivalDetailsScreen.route, content = FestivalDetailsScreenRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Quizzes
        composable(Screen.quizhome.route) { HomescreenContent(navController, mainActivity).invoke(this, it) }
        // heading and catid each fill one path segment, so a value that contains a slash would not
        // match this pattern unless it is encoded.
        composable(Screen.quizgroup.route + "/{heading}/{catid}") { GroupDestination(navController, mainActivity)(this, it) }
        // Takes the same two placeholders as the group route; only the prefix taken from Screen
        // tells the two apart.
        composable(Screen.quizsubgroup.route + "/{heading}/{catid}") { SubGroupDestination(navController, mainActivity)(this, it) }
        // Path order matters here: a path of the level prefix followed by /Title/12/Name/3 gives
        // heading "Title", subcatid "12", catname "Name" and catid "3", all as strings.
        composable(Screen.quizlevel.route + "/{heading}/{subcatid}/{catname}/{catid}") { LevelDestination(navController, mainActivity)(this, it) }
        // Test and review take the same five arguments in the same order, so a path built for one
        // fits the other once the prefix is swapped.
        composable(Screen.quiztest.route + "/{heading}/{subcat}/{level}/{catname}/{catid}") { TestDestination(navController, mainActivity)(this, it) }
        composable(Screen.quizreview.route + "/{heading}/{subcat}/{level}/{catname}/{catid}") { ReviewAnsContent(navController, mainActivity).invoke(this, it) }
        composable(Screen.quizsearch.route) { SearchScreenContent(navController, mainActivity).invoke(this, it) }
        // The search view and the pinned description both take quizid first and heading second.
        composable(Screen.quizsearchview.route + "/{quizid}/{heading}") { SearchViewContent(navController, mainActivity).invoke(this, it) }
        composable(Screen.quizpinneddesc.route + "/{quizid}/{heading}") { PinnedQuesDescContent(navController, mainActivity).invoke(this, it) }
        composable(Screen.quiznotification.route) { NotificationViewContent(navController, mainActivity).invoke(this, it) }
        // The local quiz destinations from here on take the activity or the controller first
        // depending on the class, not following the order used by the quiz routes above.
        composable(Screen.localquizdifficult.route + "/{catname}/{catid}") { DifficultDestination(mainActivity, navController)(this, it) }
        // Adds difficult after catname and catid, in that order.
        composable(Screen.localquizlevel.route + "/{catname}/{catid}/{difficult}") { LocalQuizLevelContent(mainActivity, navController).invoke(this, it) }
        // Puts difficult before catid and adds level and timer. The recent view route two lines
        // below uses the same first four placeholders without timer.
        composable(Screen.localquiztest.route + "/{catname}/{difficult}/{catid}/{level}/{timer}") { LocalQuizTestDestination(navController, mainActivity)(this, it) }
        // Takes catname then questionId.
        composable(Screen.localquizpinned.route + "/{catname}/{questionId}") { PinnedQuestionDetailsContent(navController, mainActivity).invoke(this, it) }
        composable(Screen.localquizrecent.route + "/{catname}/{difficult}/{catid}/{level}") { RecentViewDetailsContent(navController, mainActivity).invoke(this, it) }
        // Church content and books
        composable(Screen.lawsHome.route) { LawsHomeDestination(mainActivity, navController)(this, it) }
        // This route and the others down to book detail have no placeholders, so any data these
        // screens need cannot come from the route path.
        composable(Screen.lawsView.route) { LawsViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.favLawsView.route) { FavLawsViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.miracleHome.route) { MiracleHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.praisesHome.route) { PraisesHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.praisesList.route) { PraisesListDestination(mainActivity, navController)(this, it) }
        // MassReadingDestination takes the controller first, unlike its neighbours here.
        composable(Screen.massReading.route) { MassReadingDestination(navController, mainActivity)(this, it) }
        composable(Screen.bibleFAQ.route) { BibleFAQDestination(mainActivity, navController)(this, it) }
        composable(Screen.library.route) { LibraryScreenDestination(mainActivity, navController)(this, it) }
        composable(Screen.bookView.route) { BookViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.bookDetail.route) { BookDetailDestination(mainActivity, navController)(this, it) }
        // Home
        composable("${Screen.home.route}/{counter}/{chap}/{bookname}/{versecount}") {
            // A path of the home route followed by /5/3/John/16 gives HomeDestination counter "5",
            // chap "3", bookname "John" and versecount "16". Each stays a string until Home
            // handles it.
            HomeDestination(mainActivity, navController)(this, it)
        }
        // BibleSearch gets no back stack entry, so it cannot read route arguments from this call.
        composable(Screen.search.route) { BibleSearch(mainActivity, navController) }
        // Bible stories
        composable(
            Screen.bibleStoryHome.route,
            content = BibleStoryHomeRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Has five segments, and DetailScreenComposable receives only the entry, not the
        // AnimatedContentScope, from this call.
        composable(Screen.detailScreen.route + "/{qid}/{index}/{is_sub_category_avalilable}/{subcatindex}/{question_version}") {
            DetailScreenComposable(mainActivity, navController)(it)
        }
        composable(
            Screen.bibleStoryLibrary.route,
            content = BibleStoryLibraryRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(
            Screen.bibleStorySearch.route,
            content = BibleStorySearchRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Takes a single index segment.
        composable(Screen.markasreadList.route + "/{index}") { MarkasreadListComposable(mainActivity, navController)(it) }
        // Takes qid followed by index.
        composable(Screen.searchPage.route + "/{qid}/{index}") { SearchPageComposable(mainActivity, navController)(it) }
        // Nearby churches, Bible products, alarms
        composable(Screen.FHomeScreen.route) { FHomeScreenComposable(mainActivity, navController)(it) }
        composable(Screen.description_page.route) { DescriptionPageComposable(mainActivity, navController)(it) }
        composable(Screen.nearbychurchDescriptionFromMyLib.route) { NearbychurchDescriptionComposable(mainActivity, navController)(it) }
        // The Bible product routes pass only the controller, so these screens get no activity from
        // here.
        composable(Screen.productHome.route) { ProductHomeDestination(navController)(this, it) }
        composable(Screen.productFavourite.route) { ProductFavouriteDestination(navController)(this, it) }
        composable(Screen.favouriteDetail.route) { FavouriteDetailDestination(navController)(this, it) }
        composable(Screen.productDetails.route) { ProductDetailsDestination(navController)(this, it) }
        // The alarm screens in AlarmScreens take their stored hour, minute and alarm time from
        // preferences, not from route arguments.
        composable(Screen.alarmHome.route) { AlarmHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.alarmEdit.route) { AlarmEditDestination(mainActivity, navController)(this, it) }
        // The deep link lets the controller match an incoming intent that carries
        // ALARM_TRIGGER_URI to this route. That URI is the one the alarm PendingIntents put on
        // their MainActivity intent.
        composable(Screen.alarmTrigger.route, deepLinks = listOf(navDeepLink { uriPattern = ALARM_TRIGGER_URI })) {
            AlarmTriggerDestination(mainActivity, navController)(this, it)
        }
        // Login and subscription
        composable(Screen.loginscreen.route) { LoginscreenComposable(mainActivity, navController)(it) }
        // The subscription screen gets only the activity, with no controller or entry.
        composable(Screen.subscription.route) { subScriptionScreen(mainActivity) }
        // Menus, library and info pages
        composable(Screen.menu.route, content = MenuScreenRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.hambarMenuScreen.route) { MenuScreenHomeComposable(navController, mainActivity)(it) }
        // TabIndex arrives as a string path segment.
        composable(Screen.mylib.route + "/{TabIndex}") { MyLibraryDestination(mainActivity, navController)(this, it) }
        composable(Screen.notificationScreen.route, content = NotificationRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.notificationHistory.route) { NotificationHistoryDestination(mainActivity, navController)(this, it) }
        composable(Screen.privacy.route, content = PrivacyScreenRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // This destination is rendered through its Content function rather than through invoke.
        composable(Screen.settingMenuprivacyandterms.route) { SettingMenuPrivacyAndTermsContent(mainActivity, navController).Content(this, it) }
        composable(Screen.rateus.route, content = RateUsRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // screentype is the only path argument.
        composable(Screen.talktosupport.route + "/{screentype}") { TalkToSupportContent(mainActivity, navController).Content(this, it) }
        composable(Screen.fundDonation.route) { FundDonationComposable(mainActivity, navController)(it) }
        composable(Screen.appActivity.route) { AppActivityComposable(mainActivity, navController)(it) }
        // Videos, commentary, verse compare
        composable(Screen.chapterwiseVideos.route) { ChapterwiseVideos(mainActivity, navController) }
        // The whole video list has to fit into one path segment, so it cannot contain an unencoded
        // slash.
        composable(Screen.viewAllVideos.route + "/{videoList}") { ViewAllVideosDestination(mainActivity, navController)(this, it) }
        composable(Screen.videofav.route) { VideoFavDestination(mainActivity, navController)(this, it) }
        // A path of the commentview prefix followed by /1/3/16 gives booknum "1", chapternum "3"
        // and versenum "16".
        composable(Screen.commentview.route + "/{booknum}/{chapternum}/{versenum}") {
            CommentViewDestination(mainActivity, navController)(this, it)
        }
        composable(Screen.versecompare.route, content = VersecompareRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Fonts, theme and settings
        composable(Screen.fontDecorationScreen.route, content = FontDecorationRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.themeColorSelectScreen.route, content = ThemeColorSelectRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.themesixhomeScreen.route) { ThemeSixHomeScreenContent(mainActivity, navController).Content(this, it) }
        composable(Screen.resetScreen.route, content = ResetRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.newSettingScreen.route, content = NewSettingRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Reading plans
        composable(Screen.readingplanshome.route, content = ReadingPlansHomeScreenRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        composable(Screen.overAllreadingPlans.route) { OverAllReadingPlansScreen(mainActivity, navController).Content(this, it) }
        composable(Screen.plansbycategory.route) { PlansByCategoryScreen(mainActivity, navController).Content(this, it) }
        // HomeDestination compares utils.readingplanScreenHandler with this route string to decide
        // whether to keep its back target, so changing this route affects that check.
        composable(Screen.readingplansdesc.route) { ReadingPlanDescScreen(mainActivity, navController).Content(this, it) }
        composable(Screen.readingplansearchScreen.route) { ReadingPlanSearchScreenContent(mainActivity, navController).Content(this, it) }
        // The opt-in is placed on the expression inside the lambda, so it covers only this call.
        composable(Screen.activePlanScreen.route) { @OptIn(ExperimentalMaterialApi::class) ActivePlanScreenContent(mainActivity, navController).Content(this, it) }
        composable(Screen.completedPlans.route) { CompletedPlansScreen(mainActivity, navController).Content(this, it) }
        // Quotes, verse images, popular verses
        composable(
            Screen.quotesImage.route + "/{indextext}/{booknum}/{chapternum}",
            content = QuotesImageScreenRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(
            Screen.quotesImagecategory.route + "/{index}/{booknum}/{chapternum}",
            content = QuotesImageCategoryScreenRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Starts with index and then indextext, while the quotes image route starts with
        // indextext. Both end with booknum and chapternum.
        composable(
            Screen.Imageeditor.route + "/{index}/{indextext}/{booknum}/{chapternum}",
            content = ImageEditorScreenRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // The text quotes editor takes imagecategoryid, imagecategoryname and index, in that
        // order.
        composable(
            Screen.textquoteseditor.route + "/{imagecategoryid}/{imagecategoryname}/{index}",
            content = TextQuotesEditorScreenRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(
            Screen.fav.route + "/{index}",
            content = FavQuotesRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(Screen.popularverseCategory.route) { PopularVerseCategoryDestination(mainActivity, navController)(this, it) }
        // A path of the popularverse prefix followed by /4/Faith gives category "4" and
        // categoryname "Faith".
        composable(Screen.popularverse.route + "/{category}/{categoryname}") { PopularVerseDestination(mainActivity, navController)(this, it) }
    }
}
