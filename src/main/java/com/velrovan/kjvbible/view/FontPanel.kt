package com.velrovan.kjvbible.view

import android.content.Context
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.kjvbible.Entity.roomEntity.fontsetter
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import java.io.File

// The font panel's pieces (displayfont in fontfamily.kt) and the saved reading font.

/** The font panel shows over the reading screen. */
val openfont: MutableState<Boolean> = mutableStateOf(false)

const val defaultTextSize = 18f
const val defaultFontSpacing = 0f
const val defaultLineHeight = 28f


/** The bundled fonts by the name the panel shows (fontfamily_* strings). */
private val bundledFonts = mapOf(
    R.string.fontfamily_euphemia to R.font.regular, R.string.fontfamily_athelas to R.font.athelasregular,
    R.string.fontfamily_playfairdisplay to R.font.playfairdisplayregular, R.string.fontfamily_opensans to R.font.opensans,
    R.string.fontfamily_americantypewriter to R.font.americantypewriterregular,
    R.string.fontfamily_flamasemicondensed to R.font.flamasemicondensed, R.string.fontfamily_gillsans to R.font.gillsansmedium
)

/** Where a font of the server's list is downloaded to (the path downloadFromUrlFOnt writes). */
fun downloadedFont(context: Context, name: String) = File(
    Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" +
        context.getString(R.string.app_name).replace(" ", ""), name
)

/** The saved font's name: a bundled font or a downloaded one ("" before any choice). */
fun readingFontName(context: Context): String = utils.sharedHelper.getString(context, utils.fontFamilyKey).orEmpty()

/** The saved reading font: a bundled one by name, else a downloaded file of that name, else the default. */
fun readingFontFamily(context: Context): FontFamily {
    val name = readingFontName(context)
    bundledFonts.entries.firstOrNull { context.getString(it.key) == name }?.let { return FontFamily(Font(it.value)) }
    val file = downloadedFont(context, name)
    return if (name.isNotEmpty() && file.isFile) FontFamily(Font(file)) else FontFamily(Font(R.font.regular))
}

/** A saved size of the reading text ("textsize", letter spacing, line height). */
fun readingSize(context: Context, key: String, default: Float): Float =
    utils.sharedHelper.getString(context, key)?.toFloatOrNull() ?: default

/** A bundled font's row: its name in its own font; a tap makes it the reading font. */
@Composable
fun displayfontItem(
    valuegetter: MutableState<String>,
    list: List<fontsetter>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    index: Int
) {
    val item = list[index]
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp)
            .padding(4.dp)
            .clickable {
                valuegetter.value = item.fontFamily
                fonterFamily.value = item.fontfamily
                utils.sharedHelper.putString(mainActivity, utils.fontFamilyKey, item.fontFamily)
            },
        backgroundColor = if (valuegetter.value == item.fontFamily) Color(android.graphics.Color.parseColor("#87c15d")) else com.velrovan.kjvbible.ui.theme.check_back
    ) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            Text(item.fontFamily, fontFamily = item.fontfamily, fontSize = getNonScaledSp(utils.default_fontSize), color = Color.White)
        }
    }
}

/** A font of the server's list: applied at once when downloaded, else downloaded and then applied. */
fun serverFontClick(
    mainActivity: MainActivity,
    item: Data,
    valuegetter: MutableState<String>,
    isDownloading: MutableState<Boolean>,
    fonterFamily: MutableState<FontFamily>
) {
    valuegetter.value = item.font_name
    utils.sharedHelper.putString(mainActivity, utils.fontFamilyKey, item.font_name)
    if (fontisExist(mainActivity, item.font_name)) {
        fonterFamily.value = FontFamily(Font(downloadedFont(mainActivity, item.font_name)))
    } else {
        downloadFromUrlFOnt(mainActivity, isDownloading, item.font_url, item.font_name, fonterFamily)
    }
}

/** The "Font Size" tab: sliders of the text size, letter spacing and line height, each saved as it moves. */
@Composable
fun ColumnScope.fontSizer(
    sliderPosition: MutableState<Float>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>
) {
    val textColor = if (darkmode.value) Color.White else Color.Black
    listOf(
        Triple("Font size", sliderPosition, "textsize") to 12f..40f,
        Triple("Letter spacing", fontSpacing, utils.fontSpacingKey) to 0f..5f,
        Triple("Line height", lineheight, utils.lineHeightKey) to 16f..60f
    ).forEach { (setting, range) ->
        val (label, value, key) = setting
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text("$label: ${value.value.toInt()}", color = textColor, fontFamily = fonterFamily.value, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.default_fontSize))
            Slider(
                value = value.value,
                onValueChange = {
                    value.value = it
                    utils.sharedHelper.putString(mainActivity, key, it.toString())
                },
                valueRange = range,
                steps = (range.endInclusive - range.start).toInt() - 1,
                modifier = Modifier.semantics { contentDescription = label }
            )
        }
    }
}

/** Tab 1 (the font list). */
fun fontOneClick(font_checker: MutableState<Int>) {
    font_checker.value = 1
}

/** Tab 2 (the size sliders). */
fun fontTwoClick(font_checker: MutableState<Int>) = SetFontSizeSelectionAction(ref(font_checker))()

@Composable
fun fontOneCard(font_checker: MutableState<Int>, fonterFamily: MutableState<FontFamily>) =
    FontFamilyTabLabel(ref(font_checker), fonterFamily)()

@Composable
fun fontTwoCard(font_checker: MutableState<Int>, fonterFamily: MutableState<FontFamily>) =
    FontSizeTabLabel(ref(font_checker), fonterFamily)()

/** The all-files permission request: why, and an Allow button. */
@Composable
fun allFilePermissionContent(mainActivity: MainActivity, interactionSource: MutableInteractionSource, onClickAllow: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Allow access to all files to keep the fonts you download.", color = Color.Black, fontSize = getNonScaledSp(utils.default_fontSize))
        Box(Modifier.fillMaxSize()) {
            Text(
                "Allow", color = Color.Blue, fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.BottomEnd).clickable(interactionSource, null, onClick = onClickAllow)
            )
        }
    }
}
