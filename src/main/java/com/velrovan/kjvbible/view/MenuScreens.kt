/*
 * Defines the menu entries, each a string resource paired with a navigation route, and the screens
 * that list them. menuscreen shows every entry through TitleList. menuscreenHome filters the
 * entries by a search field and lists the matches. SettingMenuOpener watches the settingMenu flag,
 * and when the flag turns true it clears it and navigates to one of the two menus according to
 * utils.APPTHEME. Tapping any entry navigates to its route as written in menuEntries, including
 * any fixed path arguments such as "/null" or "/0/Quote/0".
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.prayerbook.TitleList

/** An entry of the menus: its name (a string resource) and the route it opens. */
class MenuEntry(val name: Int, val route: String)

/** The screens the menus open. */
val menuEntries = listOf(
    MenuEntry(R.string.label_calendar, Screen.CalendarScreen.route),
    MenuEntry(R.string.reading_plans, Screen.readingplanshome.route),
    MenuEntry(R.string.popular_verses, Screen.popularverseCategory.route),
    MenuEntry(R.string.favourite_quotes, Screen.fav.route + "/null"),
    MenuEntry(R.string.write_your_quote, Screen.textquoteseditor.route + "/0/Quote/0"),
    MenuEntry(R.string.menu_quiz, Screen.quizhome.route),
    MenuEntry(R.string.bible_stories, Screen.bibleStoryHome.route),
    MenuEntry(R.string.church_laws, Screen.lawsHome.route),
    MenuEntry(R.string.church_miracle_prayers, Screen.miracleHome.route),
    MenuEntry(R.string.church_praises, Screen.praisesHome.route),
    MenuEntry(R.string.church_mass_reading, Screen.massReading.route),
    MenuEntry(R.string.church_bible_faq, Screen.bibleFAQ.route),
    MenuEntry(R.string.church_library, Screen.library.route),
    MenuEntry(R.string.my_library, Screen.mylib.route + "/0"),
    MenuEntry(R.string.menu_nearby_churches, Screen.FHomeScreen.route),
    MenuEntry(R.string.menu_products, Screen.productHome.route),
    MenuEntry(R.string.menu_alarms, Screen.alarmHome.route),
    MenuEntry(R.string.menu_login, Screen.loginscreen.route),
    MenuEntry(R.string.menu_subscription, Screen.subscription.route),
    MenuEntry(R.string.menu_notifications, Screen.notificationScreen.route),
    MenuEntry(R.string.menu_privacy, Screen.privacy.route),
    MenuEntry(R.string.menu_privacy_and_terms, Screen.settingMenuprivacyandterms.route),
    MenuEntry(R.string.menu_rate_us, Screen.rateus.route),
    MenuEntry(R.string.menu_talk_to_support, Screen.talktosupport.route + "/menu"),
    MenuEntry(R.string.menu_fund_donation, Screen.fundDonation.route),
    MenuEntry(R.string.menu_app_activity, Screen.appActivity.route),
    MenuEntry(R.string.menu_settings, Screen.newSettingScreen.route),
    MenuEntry(R.string.videos_title, Screen.chapterwiseVideos.route),
    MenuEntry(R.string.videos_favourites, Screen.videofav.route),
)

/** The menu (Screen.menu): every entry of menuEntries; one opens its screen. Called by MenuScreenRoute. */
fun menuscreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    // The content is built as a composable lambda so it can call TitleList and stringResource,
    // although menuscreen itself is a plain function.
    val content: @Composable () -> Unit = {
        TitleList(
            stringResource(R.string.menu), navController, menuEntries, Modifier.fillMaxSize().background(Color.White),
            label = { mainActivity.getString(it.name) }
        ) { navController.navigate(it.route) }
    }
    // Runs the lambda with the Composer and changed flags the caller supplies. The cast works
    // because a composable lambda takes those two extra arguments at run time, so the caller must
    // pass the Composer it is composing with.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The hamburger menu (Screen.hambarMenuScreen): the entries whose name holds searchValue (all when it is empty). */
@Composable
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, searchValue: MutableState<String>) {
    // Runs again on every recomposition. The query is trimmed and matched case-insensitively, so "
    // cal " finds "Calendar". An empty or blank query becomes "", which every name contains, so
    // all entries show.
    val found = menuEntries.filter { mainActivity.getString(it.name).contains(searchValue.value.trim(), ignoreCase = true) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // The back action pops the back stack rather than navigating to a fixed screen.
        ChurchTopBar(stringResource(R.string.menu)) { navController.popBackStack() }
        // Each keystroke writes searchValue, which recomposes this screen and refilters found.
        OutlinedTextField(
            searchValue.value, { searchValue.value = it }, Modifier.fillMaxWidth().padding(8.dp), singleLine = true,
            placeholder = { Text(stringResource(R.string.menu_search)) }
        )
        LazyColumn {
            // Items carry no keys, so rows are matched by position as the filter changes.
            items(found) { entry ->
                Text(
                    mainActivity.getString(entry.name),
                    Modifier.fillMaxWidth().clickable { navController.navigate(entry.route) }.padding(16.dp),
                    fontSize = getNonScaledSp(utils.text_size_16)
                )
                Divider()
            }
        }
    }
}

/**
 * The settings icon of Home's top bar (TopAppBarSettingsMenu) sets settingMenu: Home then opens the
 * menu of its theme, the hamburger menu in theme 4 and the menu otherwise.
 */
@Composable
fun SettingMenuOpener(navController: NavHostController) {
    // The effect starts only while the flag is true. Clearing the flag first removes the effect
    // from composition, so a later true starts it again rather than being ignored.
    if (settingMenu.value) LaunchedEffect(Unit) {
        settingMenu.value = false
        // Theme 4 opens the searchable hamburger menu, and every other theme opens the plain menu.
        navController.navigate(if (utils.APPTHEME == 4) Screen.hambarMenuScreen.route else Screen.menu.route)
    }
}
