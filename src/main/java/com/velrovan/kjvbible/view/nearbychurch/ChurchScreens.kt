/*
 * Lists churches from the asset churches.tsv by distance from the device, lists those saved to the
 * library, and shows a church's description for saving or removing. The lists write the tapped
 * church into selectedChurch before navigating, and both description screens read it back. The
 * device's location comes first from the newest last known fix, then from GPS updates started once
 * a location permission is held. Saved churches and their reminders live in the nearby DAO of the
 * Bible database.
 */
package com.velrovan.kjvbible.view.nearbychurch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.Church
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.AlarmScreens.REMINDER_CODE
import com.velrovan.kjvbible.view.AlarmScreens.cancelAlarm
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.utils

/** The church whose description is open. */
val selectedChurch = mutableStateOf<Church?>(null)

/** The churches of the asset churches.tsv: "id, name, latitude, longitude, address, description" a line. */
fun loadChurches(context: Context): List<Church> =
    context.assets.open("churches.tsv").bufferedReader().readLines().filter { it.isNotBlank() }.map {
        // A line with fewer than six tab-separated fields, or a non-number in the id or
        // coordinates, throws and fails the whole load.
        val f = it.split('\t')
        Church(f[0].toInt(), f[1], f[2].toDouble(), f[3].toDouble(), f[4], f[5])
    }

/**
 * Either permission is enough, since hasLocationPermission accepts any one that is granted.
 */
private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

private fun hasLocationPermission(context: Context) =
    locationPermissions.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

/**
 * The lint check is suppressed because the permission is checked on the first line of the method.
 */
@SuppressLint("MissingPermission")
private fun lastLocation(context: Context): Location? {
    if (!hasLocationPermission(context)) return null
    val manager = context.getSystemService(LocationManager::class.java)!!
    // Takes the newer of the GPS and network last known fixes; null if neither provider has one.
    return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
}

/** Metres from the location to the church. */
private fun distance(location: Location, church: Church): Float {
    // distanceBetween writes the metres into the first slot; a one-slot array receives only the
    // distance.
    val result = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, church.latitude, church.longitude, result)
    return result[0]
}


@Composable
private fun ChurchRow(church: Church, detail: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the padded area also takes the click.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(church.name, fontWeight = FontWeight.Bold, fontSize = utils.text_size_16.nonScaledSp)
        Text(detail, fontSize = utils.text_size_14.nonScaledSp)
    }
    Divider()
}

/** Nearby churches by distance from the device, and the churches saved to the library. */
@SuppressLint("MissingPermission")
@Composable
fun FHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Starts from the last known fix so the list can be sorted before any update arrives.
    var location by remember { mutableStateOf(lastLocation(mainActivity)) }
    // Saveable, so the chosen tab survives a configuration change.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    val manager = mainActivity.getSystemService(LocationManager::class.java)!!
    // Remembered so the same listener is registered and later removed.
    val listener = remember { LocationListener { location = it } }
    // Asks GPS for updates with a 60 s minimum interval and a 50 m minimum distance, delivered on
    // the main looper.
    fun listen() = manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60_000L, 50f, listener, Looper.getMainLooper())
    // After the permission dialog, re-reads the last fix and starts updates only if a permission
    // was granted.
    val askPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        location = lastLocation(mainActivity)
        if (hasLocationPermission(mainActivity)) listen()
    }
    // Keyed on Unit, so this runs once when the screen enters, and the updates are removed when it
    // leaves.
    DisposableEffect(Unit) {
        if (hasLocationPermission(mainActivity)) listen() else askPermission.launch(locationPermissions)
        onDispose { manager.removeUpdates(listener) }
    }
    val churches = remember { loadChurches(mainActivity) }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar("Nearby churches") { navController.popBackStack() }
        TabRow(selectedTabIndex = tab, backgroundColor = Color.White, contentColor = bluer) {
            Tab(tab == 0, { tab = 0 }, text = { Text("Nearby") })
            Tab(tab == 1, { tab = 1 }, text = { Text("My Library") })
        }
        if (tab == 0) {
            val here = location
            // Without a location the churches keep their file order and show no distance.
            if (here == null) Text("Your location is not known yet", Modifier.padding(16.dp))
            LazyColumn {
                items(if (here == null) churches else churches.sortedBy { distance(here, it) }) { church ->
                    val away = if (here == null) "" else " · %.1f km".format(distance(here, church) / 1000)
                    ChurchRow(church, church.address + away) {
                        selectedChurch.value = church
                        navController.navigate(Screen.description_page.route)
                    }
                }
            }
        } else {
            // This branch leaves the composition when the tab changes, so the saved list is
            // re-read each time the library tab is opened.
            val saved = remember { BibleDatabase.getInstance(mainActivity).nearbyDao().savedChurches() }
            if (saved.isEmpty()) Text("No saved churches", Modifier.padding(16.dp))
            LazyColumn {
                items(saved) { church ->
                    ChurchRow(church, church.address) {
                        selectedChurch.value = church
                        navController.navigate(Screen.nearbychurchDescriptionFromMyLib.route)
                    }
                }
            }
        }
    }
}

/**
 * Shared by both description screens: name, address and description in falling text sizes.
 */
@Composable
private fun ChurchDetails(church: Church) {
    Text(church.name, fontWeight = FontWeight.Bold, fontSize = utils.text_size_18.nonScaledSp)
    Text(church.address, fontSize = utils.text_size_14.nonScaledSp)
    Text(church.description, fontSize = utils.textcontent.nonScaledSp)
}

/** A nearby church's description, which can be saved to the library. */
@Composable
fun description_page(mainActivity: MainActivity, navController: NavHostController) {
    // Returns without drawing if no church was chosen.
    val church = selectedChurch.value ?: return
    val dao = BibleDatabase.getInstance(mainActivity).nearbyDao()
    // Disables the button once the church is in the library; this is checked once on entry and set
    // after saving.
    var saved by remember { mutableStateOf(dao.savedChurch(church.id) != null) }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar(church.name) { navController.popBackStack() }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            ChurchDetails(church)
            Button(onClick = { dao.saveChurch(church); saved = true }, Modifier.padding(top = 16.dp), enabled = !saved) {
                Text(if (saved) "Saved to library" else "Save to library")
            }
        }
    }
}

/** A church saved to the library, with its reminders. */
@Composable
fun nearbychurchDescriptionFromMyLib(mainActivity: MainActivity, navController: NavHostController) {
    val church = selectedChurch.value ?: return
    val dao = BibleDatabase.getInstance(mainActivity).nearbyDao()
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar(church.name) { navController.popBackStack() }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            ChurchDetails(church)
            ChurchReminders(mainActivity, church)
            // Cancels and deletes every reminder of the church before deleting the church, so no
            // alarm is left for a removed church.
            Button(onClick = {
                dao.reminders(church.id).forEach { cancelAlarm(mainActivity, REMINDER_CODE + it.id); dao.deleteReminder(it) }
                dao.deleteChurch(church)
                navController.popBackStack()
            }, Modifier.padding(top = 16.dp)) { Text("Remove from library") }
        }
    }
}
