/*
 * Builds the information pages the menus open: notification settings and history, privacy and
 * terms, rating, a support e-mail form and a donation page, each drawn inside InfoPage with a back
 * arrow. postVerseOfTheDay picks a verse from the day's number, posts it as a notification and
 * puts it at the front of a history string in shared preferences. NotificationHistory later splits
 * that string back into lines. Several pages are plain functions that take a Composer and a
 * changed value and run their composable body with them, so they must be called from within a
 * composition. Moving between pages goes through Screen routes on the shared NavHostController.
 */
package com.velrovan.kjvbible.view

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.stubs.BillingStandIn
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

// The information pages the menus open.

/** Preference keys: the verse-of-the-day switch and the notifications posted, one "title\ttext" a line. */
const val VERSE_NOTIFICATION_KEY = "verse_notification"
/**
 * The history value holds one notification a line, newest first, with the title and the verse text
 * split by a tab; NotificationHistory reads it back in that layout.
 */
const val NOTIFICATION_HISTORY_KEY = "notification_history"

/** A page of its own with a back arrow. */
@Composable
private fun InfoPage(title: String, navController: NavHostController, content: @Composable () -> Unit) {
    // The white background covers the whole page; the top bar's back action pops this page off the
    // back stack.
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ChurchTopBar(title) { navController.popBackStack() }
        content()
    }
}

/** The web page at url, in a WebView. */
@Composable
private fun WebPage(url: String) = AndroidView({ WebView(it).apply { loadUrl(url) } }, Modifier.fillMaxSize())

/** Posts the verse of the day as a notification and adds it to the notification history. */
fun postVerseOfTheDay(mainActivity: MainActivity) {
    // The epoch day number stays the same all day, so every call on one day picks the same verse
    // and uses the same notification id.
    val day = java.time.LocalDate.now().toEpochDay().toInt()
    // floorMod keeps the result in 0..31101 even when the product is negative, so the id is
    // 1..31102; for example, day 3 gives 23757, and adding 1 gives id 23758. If no verse is found,
    // nothing is posted or stored.
    val verse = BibleDatabase.getInstance(mainActivity).libraryDao().verseById(Math.floorMod(day * 7919, 31102) + 1) ?: return
    val books = BibleDatabase.getInstance(mainActivity).bibleDao().getBook(verse.book_num)
    // Chapter and verse are stored counted from 0 and shown counted from 1, so chapter_num 2 and
    // verse_num 15 read as 3:16.
    val title = "${books?.title} ${verse.chapter_num + 1}:${verse.verse_num + 1}"
    val manager = mainActivity.getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(NotificationChannel("verse", mainActivity.getString(R.string.verse_of_the_day_notification), NotificationManager.IMPORTANCE_DEFAULT))
    // With the day as its id, a second post on the same day replaces the first notification.
    manager.notify(day, Notification.Builder(mainActivity, "verse").setSmallIcon(R.drawable.notes).setContentTitle(title).setContentText(verse.content).build())
    val history = utils.sharedHelper.getString(mainActivity, NOTIFICATION_HISTORY_KEY).orEmpty()
    // The new line goes in front, so the history reads newest first; every call adds a line,
    // including a repeat on the same day.
    utils.sharedHelper.putString(mainActivity, NOTIFICATION_HISTORY_KEY, "$title\t${verse.content}\n$history")
}

/** Notifications: the verse-of-the-day switch (switching it on posts today's verse) and the history. */
fun notificationScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        var on by remember { mutableStateOf(utils.sharedHelper.getBoolean(mainActivity, VERSE_NOTIFICATION_KEY)) }
        InfoPage(stringResource(R.string.menu_notifications), navController) {
            Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(R.string.verse_of_the_day_notification))
                Switch(on, {
                    on = it
                    // Each toggle stores the choice; switching off only stores false and cancels
                    // nothing.
                    utils.sharedHelper.putBoolean(mainActivity, VERSE_NOTIFICATION_KEY, it)
                    if (it) {
                        // requestPermissions returns without waiting for the user's answer, so the
                        // verse is posted in the same click whatever the user chooses.
                        mainActivity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                        postVerseOfTheDay(mainActivity)
                    }
                })
            }
            Divider()
            Text(
                stringResource(R.string.menu_notification_history),
                Modifier.fillMaxWidth().clickable { navController.navigate(Screen.notificationHistory.route) }.padding(16.dp)
            )
        }
    }
    // Casting the composable lambda to its two-argument form lets this plain function run it in
    // the caller's composition with the composer and changed value passed in.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The notifications posted, newest first. */
@Composable
fun NotificationHistory(mainActivity: MainActivity, navController: NavHostController) {
    // The list is read once while the page stays composed; empty lines, such as the one left by
    // the oldest entry's trailing newline, are dropped.
    val posted = remember { utils.sharedHelper.getString(mainActivity, NOTIFICATION_HISTORY_KEY).orEmpty().lines().filter { it.isNotEmpty() } }
    InfoPage(stringResource(R.string.menu_notification_history), navController) {
        if (posted.isEmpty()) Text(stringResource(R.string.no_notifications), Modifier.padding(16.dp), color = Color.Gray)
        LazyColumn {
            items(posted) { line ->
                Column(Modifier.padding(16.dp)) {
                    // A line with no tab shows whole in both texts, because substringBefore and
                    // substringAfter return the whole line when the delimiter is missing.
                    Text(line.substringBefore('\t'), color = bluer)
                    Text(line.substringAfter('\t'))
                }
                Divider()
            }
        }
    }
}

/** The privacy policy, the web page of the setting privacy_url. */
fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        InfoPage(stringResource(R.string.menu_privacy), navController) { WebPage(stringResource(R.string.privacy_url)) }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Privacy and terms of the settings menu: the privacy policy, and the terms of use shown below. */
@Composable
fun settingMenuprivacyandterms(mainActivity: MainActivity, navController: NavHostController) {
    var terms by remember { mutableStateOf(false) }
    InfoPage(stringResource(R.string.menu_privacy_and_terms), navController) {
        Text(stringResource(R.string.menu_privacy), Modifier.fillMaxWidth().clickable { navController.navigate(Screen.privacy.route) }.padding(16.dp))
        Divider()
        Text(stringResource(R.string.menu_terms), Modifier.fillMaxWidth().clickable { terms = true }.padding(16.dp))
        Divider()
        // Once tapped, the terms page stays open below the entries until this page leaves the
        // composition.
        if (terms) WebPage(stringResource(R.string.terms_url))
    }
}

/** Rate us: four or five stars open the app's store page (rate_url); fewer open talk to support. */
fun rateusscreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        var stars by remember { mutableIntStateOf(0) }
        InfoPage(stringResource(R.string.menu_rate_us), navController) {
            Text(stringResource(R.string.rate_us_question), Modifier.padding(16.dp))
            Row(Modifier.padding(horizontal = 8.dp)) {
                // Tapping star n sets the rating to n, and stars 1..n draw filled, so with 3 stars
                // the fourth and fifth stay outlines.
                for (n in 1..5) IconButton({ stars = n }) {
                    Icon(if (n <= stars) Icons.Filled.Star else Icons.Filled.StarBorder, "$n stars", tint = Color(0xFFFFA000))
                }
            }
            // The button is disabled until a star is tapped. Four or five stars open rate_url with
            // ACTION_VIEW; one to three navigate to the support route with rateus appended as a
            // path segment.
            Button(
                onClick = {
                    if (stars >= 4) mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.rate_url))))
                    else navController.navigate(Screen.talktosupport.route + "/rateus")
                },
                Modifier.padding(16.dp), enabled = stars > 0
            ) { Text(stringResource(R.string.rate_us_submit)) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Talk to support: the message goes to the e-mail app, to support_email, its subject naming screentype. */
@Composable
fun talktosupport(mainActivity: MainActivity, navController: NavHostController, screentype: String) {
    // The typed text lives only in this composition and is lost when the page is left.
    var message by remember { mutableStateOf("") }
    InfoPage(stringResource(R.string.menu_talk_to_support), navController) {
        OutlinedTextField(message, { message = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text(stringResource(R.string.support_message)) })
        // ACTION_SENDTO with a mailto URI targets e-mail apps. The subject is the app name
        // followed by screentype in brackets, so screentype rateus gives "<app name> (rateus)".
        // The button is disabled while the message is blank.
        Button(
            onClick = {
                mainActivity.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mainActivity.getString(R.string.support_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name) + " (" + screentype + ")")
                        .putExtra(Intent.EXTRA_TEXT, message)
                )
            },
            Modifier.padding(horizontal = 16.dp), enabled = message.isNotBlank()
        ) { Text(stringResource(R.string.support_send)) }
    }
}

/** Fund donation: an amount is paid through billing; the page tells whether the payment went through. */
@Composable
fun fundDonation(mainActivity: MainActivity, navController: NavHostController) {
    // Whole amounts are shown with a dollar sign, and the first one, 5, is selected at the start.
    val amounts = listOf(5, 10, 25)
    var amount by remember { mutableIntStateOf(amounts[0]) }
    var result by remember { mutableStateOf("") }
    InfoPage(stringResource(R.string.menu_fund_donation), navController) {
        amounts.forEach { a ->
            Row(Modifier.fillMaxWidth().clickable { amount = a }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(amount == a, { amount = a })
                Text("$$a")
            }
        }
        Button({
            // The product id is built from the chosen amount, so 10 gives donation_10; the
            // callback's flag picks the thanks message or the not-completed message.
            BillingStandIn.launchPurchase("donation_$amount") { paid ->
                result = mainActivity.getString(if (paid) R.string.donation_thanks else R.string.donation_not_completed)
            }
        }, Modifier.padding(16.dp)) { Text(stringResource(R.string.donate)) }
        // The text stays empty until a purchase callback sets it.
        Text(result, Modifier.padding(horizontal = 16.dp))
    }
}
