/*
 * Builds the font picker panel for the reader, which merges fonts bundled with the app and fonts
 * listed by a server, and downloads a server font to the device before applying it. displayfont
 * starts the font-list request once per process through fontFamilyApiCall; that call saves the
 * returned list to shared preferences, and displayfont reads that saved list back to draw the
 * server rows. When a server row is chosen, downloadFromUrlFOnt writes the file into the app's
 * folder under Downloads, checks the resolved path with isInsideFolder, and only then sets
 * fonterFamily to that file. fontFamilyItem uses fontisExist to decide whether a row still needs
 * its download icon.
 */
package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.kjvbible.Entity.roomEntity.fontsetter
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.ui.theme.check_back
import com.velrovan.kjvbible.ui.theme.shadow
import com.velrovan.kjvbible.viewModel.Apiviewmodel_viewmodel.fontFamilyApiViewmodel
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loader flag that displayfont and fontFamilyApiCall share: displayfont sets it true just before
 * the request so the spinner shows, and fontFamilyApiCall sets it back to false on every outcome,
 * including a missing language code.
 */
var fontFamilyApiLoader = mutableStateOf(false)
/**
 * Holds the server font entries. Each successful response appends to this list, and the whole list
 * is then saved to preferences, so the one-time guard below is what keeps it free of repeated
 * entries.
 */
var FontFamilyListvalue = ArrayList<Data>()
/**
 * Stays 0 until displayfont first starts the request, then 1 for the rest of the process, so
 * closing and reopening the panel does not fetch again.
 */
var fontApiOneTimeCall = 0

/**
 * Draws the bottom sheet with two modes chosen by font_checker: a list of bundled fonts followed
 * by server fonts, or the size controls from fontSizer. A two-tab bar at the bottom switches
 * between the modes. The chosen font is written to fonterFamily and its name to valuegetter, and
 * rows compare their own name against valuegetter to show which one is selected.
 */
@Composable
fun displayfont(
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>,
    valuegetter: MutableState<String>,

) {
    // Not remembered, so preferences are read again on every recomposition. That is how a list
    // saved by fontFamilyApiCall can appear once the loader flag changes. Until the saved flag is
    // true, no server rows are shown.
    var list_fontFamily =  if (utils.sharedHelper.getBoolean(
            mainActivity,
            utils.fontListValueCheckBooleanKey
    )) {
        utils.sharedHelper.getList_fontFamily(mainActivity, utils.fontListKey)
    } else {
        listOf()
    }


    // Shared by every server row and by serverFontClick, so only one download spinner state exists
    // for the whole list.
    val isDownloading = remember { mutableStateOf(false) }
    val check = remember { mutableStateOf(false) }
    // 1 shows the font list, any other value shows the size settings
    val font_checker = remember { mutableStateOf(1) }

    // The bundled fonts take their display names from string resources. Their order in the list
    // below is the order on screen and the index handed to displayfontItem.
    val euphemia = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_euphemia),
        fontfamily = FontFamily(Font(R.font.regular)),
    )

    val athelas = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_athelas),
        fontfamily = FontFamily(Font(R.font.athelasregular)),
    )

    val playfairDisplay = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_playfairdisplay),
        fontfamily = FontFamily(Font(R.font.playfairdisplayregular)),
    )

    val openSans = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_opensans),
        fontfamily = FontFamily(Font(R.font.opensans)),
    )

    val americanTypewriter = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_americantypewriter),
        fontfamily = FontFamily(Font(R.font.americantypewriterregular)),
    )

    val flamaSemicondensed = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_flamasemicondensed),
        fontfamily = FontFamily(Font(R.font.flamasemicondensed)),
    )

    val gillSans = fontsetter(
        fontFamily = mainActivity.getString(R.string.fontfamily_gillsans),
        fontfamily = FontFamily(Font(R.font.gillsansmedium)),
    )

    val list = listOf(euphemia, athelas, playfairDisplay, openSans, americanTypewriter, flamaSemicondensed, gillSans)


    // Tapping the backdrop saves the slider value as a string under "textsize", for example 18.0f
    // becomes "18.0", and only then sets openfont to false, so the size is kept when the panel
    // closes.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(shadow)
            .clickable {
                val textsizepref = sliderPosition.value.toString()
                utils.sharedHelper.putString(mainActivity, "textsize", textsizepref)
                openfont.value = false
            }
    ) {
        // The panel is pinned to the bottom at 390dp. That value lies within the 30 to 500dp
        // heightIn bounds, so those bounds do not change it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 30.dp, max = 500.dp)
                .align(Alignment.BottomCenter)
                .height(390.dp)
                .background(if (darkmode.value) Color.Black else Color.White)
        ) {
            // A value of 1 selects the font list, and 2 (set by the second tab) selects the size
            // controls.
            if (font_checker.value == 1) {
                // The server's fonts follow the bundled ones; the list is asked for once a run.
                LaunchedEffect(Unit) {
                    if (fontApiOneTimeCall == 0) {
                        fontApiOneTimeCall = 1
                        fontFamilyApiLoader.value = true
                        fontFamilyApiCall(mainActivity, fontFamilyApiLoader)
                    }
                }
                if (fontFamilyApiLoader.value) FontdownloadCircular(Modifier.align(Alignment.CenterHorizontally))
                // weight(1f) lets the list fill the height left over by the 50dp tab bar, so long
                // lists scroll instead of pushing the bar off the panel.
                LazyColumn(modifier = Modifier.weight(1f)) {

                    items(list.size) { index ->
                        displayfontItem(
                            valuegetter,
                            list,
                            mainActivity,
                            fonterFamily,
                            index
                        )
                    }
                    // Server rows come after the bundled ones. Each row's click passes its own
                    // Data entry to serverFontClick together with the shared download state.
                    items(list_fontFamily.size) { index ->
                        val item = list_fontFamily[index]
                        fontFamilyItem(item, { serverFontClick(mainActivity, item, valuegetter, isDownloading, fonterFamily) }, valuegetter, isDownloading.value, mainActivity)
                    }
                }
            } else {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceEvenly,
                    modifier = Modifier
                        .weight(1f)
                        .background(if (darkmode.value) Color.Black else Color.White)
                ) {
                    fontSizer(
                        sliderPosition,
                        mainActivity,
                        fonterFamily,
                        fontSpacing,
                        lineheight,
                        darkmode
                    )
                }
            }

            // Tab bar. The selected tab gets a blue border, while the other tab's border has the
            // same color as its background, so it looks borderless.
            Card(
                modifier = Modifier
                    .height(50.dp),
                backgroundColor = if (darkmode.value) {
                    Color.Black
                } else {
                    Color.White
                },
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp)
                            .clickable { fontOneClick(font_checker) }
                            .fillMaxHeight(),
                        backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                        border = BorderStroke(
                            2.dp,
                            if (font_checker.value == 1) Color.Blue else Color(
                                android.graphics.Color.parseColor("#87c15d")
                            )
                        ),
                    ) {
                        fontOneCard(font_checker, fonterFamily)

                    }
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp)
                            .clickable { fontTwoClick(font_checker) }
                            .fillMaxHeight(),
                        backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                        border = BorderStroke(
                            2.dp,
                            if (font_checker.value == 2) Color.Blue else Color(
                                android.graphics.Color.parseColor("#87c15d")
                            )
                        ),
                    ) {
                        fontTwoCard(font_checker, fonterFamily)
                    }

                }
            }
        }


    }


}

/**
 * Renders nothing while openDialog is false. A tap outside the dialog calls onDismiss, and the
 * allow action inside the content only forwards to onClickAllow.
 */
@Composable
fun AllFilePermissionAskPopup(
    mainActivity: MainActivity,
    openDialog: Boolean,
    onDismiss: () -> Unit,
    onClickAllow: () -> Unit
) {
    val interactionSource = MutableInteractionSource()

    if (openDialog) {
        AlertDialog(
            onDismissRequest = onDismiss,
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp)
                ) {

                    allFilePermissionContent(mainActivity, interactionSource) {
                        onClickAllow()
                    }


                }
            })
    }
}




/**
 * Checks only that a file exists at the path, not that it is a complete font. For a font named
 * Lora and an app name of "My App", it checks <external root>/Download/MyApp/Lora.
 */
fun fontisExist(mainActivity: MainActivity, name: String): Boolean {
    val root = Environment.getExternalStorageDirectory().absolutePath
    val folder = Environment.DIRECTORY_DOWNLOADS
    val folderSub =
        "${root}/${folder}/${mainActivity.getString(R.string.app_name).replace(" ", "")}/${name}"
    val directory = File(folderSub)
    return directory.exists()
}


/**
 * Downloads a font into the app's folder under Downloads and applies it when done. onPreExecute
 * raises isDownloading, doInBackground copies the bytes, and onPostExecute clears the flag, then
 * either loads the file into fonterFamily or deletes it.
 */
@SuppressLint("StaticFieldLeak")
fun downloadFromUrlFOnt(
    mainActivity: MainActivity,
    isDownloading: MutableState<Boolean>,
    url: String,
    name: String,
    fonterFamily: MutableState<FontFamily>,
) {

    // This outer catch only covers building and starting the task. Failures during the transfer
    // are handled inside doInBackground.
    try {
        object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {
            override fun onPostExecute(result: Boolean?) {
                // The progress flag is cleared on every path, because doInBackground catches its
                // own exceptions; it returns true only when the whole file was written.
                isDownloading.value = false
                // Rebuilds the same path as File(root, name) in doInBackground, so the check and
                // the load act on the file that was written.
                val folder =
                    Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mainActivity.getString(
                        R.string.app_name
                    ).replace(" ", "") + "/" + name
                val fontFile = File(folder)
                // The file is handed to Font only if it resolves inside both its own parent and
                // the app's download folder, and only after a whole download; a failed download's
                // file is deleted, so the row shows the download icon again. If either check
                // fails, fonterFamily keeps its current font.
                if (isInsideFolder(fontFile.parentFile ?: fontFile, fontFile) &&
                    isInsideFolder(
                        File(
                            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mainActivity.getString(
                                R.string.app_name
                            ).replace(" ", "")
                        ), fontFile
                    )
                ) {
                    // A null result means either that the name was refused or that the transfer
                    // threw. Both cases delete the file, including an empty one left by a request
                    // that failed after the output stream opened.
                    if (result == true) fonterFamily.value = FontFamily(Font(file = fontFile)) else fontFile.delete()
                }
            }

            override fun onPreExecute() {
                isDownloading.value = true
            }

            /**
             * Returns true only after the stream has been copied to the end. It returns null when
             * the name escapes the folder or when any exception occurs.
             */
            override fun doInBackground(vararg params: Int?): Boolean? {
                try {
                    val root =
                        Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mainActivity.getString(
                            R.string.app_name
                        ).replace(" ", "")
                    val saveVideoPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + File.separator + mainActivity.getString(R.string.app_name)
                            .replace(" ", "") + File.separator + "Videos"
                    val file = File(saveVideoPath)
                    // mkdirs also creates the missing parents, so the first download works even if
                    // the app folder does not exist yet.
                    if (!File(root).exists()) {
                        File(root).mkdirs()
                    }
                    val f = File(root, name)
                    // Catches names with path segments. For example, "../x.ttf" resolves to
                    // Download/x.ttf, which does not start with the app folder path plus a
                    // separator, so nothing is requested.
                    if (!isInsideFolder(File(root), f)) {
                        Log.d("error", "font file name outside download folder: $name")
                        return null
                    }

                    val u = URL(url)
                    val conn = u.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.doOutput = false
                    conn.connect()
                    // contentLength is -1 when the server does not send a length, which is why the
                    // percentage below is only computed when the length is positive.
                    val lengthOfFile = conn.contentLength
                    try {
                        // The output file exists as soon as this stream opens, before any byte
                        // arrives. use closes both streams even if a read or write throws.
                        FileOutputStream(f).use { fos ->
                            conn.inputStream.use { inputStream ->
                                var total = 0
                                val buffer = ByteArray(1024)
                                var bufferLength: Int
                                // read fills at most 1024 bytes per pass and returns -1 at the end
                                // of the stream, and only the bytes actually read are written.
                                while ((inputStream.read(buffer).also { bufferLength = it }) != -1) {
                                    total += bufferLength
                                    if (lengthOfFile > 0) {
                                        val per = total * 100 / lengthOfFile
                                    }
                                    fos.write(buffer, 0, bufferLength)
                                }
                            }
                        }
                    } finally {
                        // Runs even when the copy throws, so the connection is released on every
                        // path after connect.
                        conn.disconnect()
                    }
                    return true
                } catch (e: Exception) {
                    Log.d(
                        "error", e.toString()
                    )
                }
                return null
            }
        }.execute()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Resolves both paths canonically, following ".." and symlinks, and then requires the target to be
 * strictly below the base. The base itself does not count. The added separator stops prefix
 * matches: with base /a/b, the target /a/bc/f fails because "/a/bc/f" does not start with "/a/b/".
 */
private fun isInsideFolder(base: File, target: File): Boolean {
    val basePath = base.canonicalPath
    val targetPath = target.canonicalPath
    return targetPath.startsWith(basePath + File.separator)
}


@Composable
fun fontFamilyItem(
    item: Data,
    onClick: () -> Unit,
    value: MutableState<String>,
    isDownloading: Boolean,
    mainActivity: MainActivity
) {
    // A row is green when its name equals the selected name, otherwise check_back. The spinner
    // shows only on the selected row while a download runs. Any other row shows the download icon
    // while no file of that name exists, and that check touches the disk on each recomposition.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp)
            .padding(4.dp)
            .clickable(onClick = onClick),
        backgroundColor = if (value.value == item.font_name) Color(android.graphics.Color.parseColor("#87c15d")) else check_back
    ) {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
            Text(
                text = item.font_name,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(top = 10.dp),
                color = Color.White,
                fontSize = utils.default_fontSize.getNonScaledSp(),
                textAlign = TextAlign.Center,
            )
            if (isDownloading && value.value == item.font_name) {
                FontdownloadCircular(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                )
            } else if (!fontisExist(mainActivity, item.font_name)) {
                Icon(
                    painterResource(R.drawable.download),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                )
            }
        }
    }
}

/**
 * One 26dp spinner shared by the list header and the server rows, so both keep the same size.
 */
@Composable
fun FontdownloadCircular(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier
            .size(26.dp)
    )
}


/**
 * Fetches the server font list for the saved language code and stores it for displayfont.
 */
@Throws(InterruptedException::class)
fun fontFamilyApiCall(
    mainActivity: MainActivity,
    fontFamilyApiLoader: MutableState<Boolean>
) {
    val packageName = "com.velrovan.kjvbible"
    // Scoped to the activity, so each call gets the same view model instance while the activity
    // lives.
    val fontViewModel = ViewModelProvider(mainActivity).get(fontFamilyApiViewmodel::class.java)
    println("Applicationvalue $packageName ${utils.sharedHelper.getString(mainActivity, "LanguageCode")} " + fontFamilyApiLoader.value.toString())
    val LanguageCode = utils.sharedHelper.getString(mainActivity, "LanguageCode")
    // Without a saved language code, no request is sent and the spinner is cleared at once.
    if (LanguageCode != null) {
        // enqueue returns immediately, and exactly one of the two callbacks runs later.
        fontViewModel.fontfamilyApiViewmodel(packageName, LanguageCode).enqueue(object :
            Callback<fontFamilyApi> {
            override fun onResponse(
                call: Call<fontFamilyApi>,
                response: Response<fontFamilyApi>
            ) {
                // An unsuccessful HTTP status ends the request here without touching the saved
                // list.
                if (!response.isSuccessful) { fontFamilyApiLoader.value = false; return }
                println("Apivalueopen ${response.body()?.data}")
                try {
                    // result is compared as the string "1". A null body makes the !! throw, which
                    // the generic catch below turns into a cleared spinner.
                    if (response.body()!!.result == "1") {
                        if (response.body()!!.data != null && !response.body()!!.data.isNullOrEmpty()) {
                            // Both the list and the flag are saved, because displayfont reads the
                            // list only after it sees the flag set to true.
                            FontFamilyListvalue.addAll(response.body()!!.data!!)
                            // save the list in shared preferences
                            utils.sharedHelper.setLists_fontFamily(
                                FontFamilyListvalue,
                                mainActivity,
                                utils.fontListKey
                            )
                            // and also save fontListValueCheckBooleanKey so we can know weather the list is saved or not
                            utils.sharedHelper.putBoolean(
                                mainActivity,
                                utils.fontListValueCheckBooleanKey,
                                true
                            )
                        }
                    }
                    fontFamilyApiLoader.value = false
                } catch (e: SocketTimeoutException) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                } catch (e: SocketException) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                } catch (e: Exception) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                }
                // Clears the spinner once more after the try, covering the paths that did not
                // enter a catch.
                fontFamilyApiLoader.value = false

            }

            // A network failure leaves any previously saved list untouched, so server fonts from
            // an earlier run still show.
            override fun onFailure(call: Call<fontFamilyApi>, t: Throwable) {
                println("Apivalueopenelse ${t.message}")
                fontFamilyApiLoader.value = false
                try {

                    fontFamilyApiLoader.value = false
                } catch (e: SocketTimeoutException) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                } catch (e: SocketException) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                } catch (e: Exception) {
                    fontFamilyApiLoader.value = false
                    e.printStackTrace()
                }

            }

        })
    } else {
        fontFamilyApiLoader.value = false
    }
    // Because enqueue returns at once, this line logs the flag before either callback has run.
    println("Applicationvalueend $packageName ${utils.sharedHelper.getString(mainActivity, "LanguageCode")} " + fontFamilyApiLoader.value.toString())

}
