package com.velrovan.kjvbible.view.verseeditor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import java.io.File

/** The backgrounds a quote can be drawn on. */
internal val quoteBackgrounds = listOf(R.drawable.quote_bg_1, R.drawable.quote_bg_2, R.drawable.quote_bg_3, R.drawable.quote_bg_4)

/** The fonts of the quote text, with their names. */
internal val quoteFonts = listOf(
    R.font.opensans to R.string.fontfamily_opensans,
    R.font.playfairdisplayregular to R.string.fontfamily_playfairdisplay,
    R.font.athelasregular to R.string.fontfamily_athelas,
    R.font.americantypewriterregular to R.string.fontfamily_americantypewriter,
    R.font.gillsansmedium to R.string.fontfamily_gillsans
)

/** The text colours offered ("#RRGGBB"). */
internal val quoteColors = listOf("#FFFFFF", "#000000") + utils.color_popup

// The look of the quote being made; the image screens and the editor share it.
internal val quoteBackground = mutableStateOf(0)
internal val quoteTextColor = mutableStateOf("#FFFFFF")
internal val quoteTextSize = mutableStateOf(20)
internal val quoteFont = mutableStateOf(0)
/** 0 top, 1 centre, 2 bottom. */
internal val quotePosition = mutableStateOf(1)

/** The verse (book, chapter and verse count from 0) with its reference under it, or "" if the arguments name none. */
internal fun verseQuote(mainActivity: MainActivity, booknum: String?, chapternum: String?, versenum: String?): String {
    val book = booknum?.trim()?.toIntOrNull() ?: return ""
    val chapter = chapternum?.trim()?.toIntOrNull() ?: return ""
    val verse = versenum?.trim()?.toIntOrNull() ?: return ""
    val provider = ViewModelProvider(mainActivity)
    val text = provider[verse_viewModel::class.java].getverse(book, chapter, verse)
    val title = provider[BibleViewModel::class.java].getBookname(book)
    return "$text\n- $title ${chapter + 1}:${verse + 1}"
}

private const val IMAGE_SIZE = 1080
private const val MARGIN = 60

/** Draws the quote text on the chosen background, as the preview shows it (the preview is about a third as wide). */
internal fun drawQuote(context: Context, text: String): Bitmap {
    val bitmap = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val background = BitmapFactory.decodeResource(context.resources, quoteBackgrounds[quoteBackground.value])
    canvas.drawBitmap(background, null, Rect(0, 0, IMAGE_SIZE, IMAGE_SIZE), null)
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.parseColor(quoteTextColor.value)
        textSize = quoteTextSize.value * 3f
        typeface = ResourcesCompat.getFont(context, quoteFonts[quoteFont.value].first)
    }
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, IMAGE_SIZE - 2 * MARGIN)
        .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
    val top = when (quotePosition.value) {
        0 -> MARGIN
        2 -> IMAGE_SIZE - MARGIN - layout.height
        else -> (IMAGE_SIZE - layout.height) / 2
    }
    canvas.translate(MARGIN.toFloat(), top.toFloat())
    layout.draw(canvas)
    return bitmap
}

/** The saved quote images, oldest first. */
internal fun quotesDir(context: Context) = File(context.filesDir, "quotes").apply { mkdirs() }
internal fun savedQuotes(context: Context): List<File> =
    quotesDir(context).listFiles { file -> file.name.endsWith(".png") }?.sortedBy { it.name } ?: emptyList()

/** Writes the quote as a PNG into [dir] and returns the file. */
internal fun saveQuote(context: Context, text: String, dir: File = quotesDir(context)): File {
    var stamp = System.currentTimeMillis()
    while (File(dir, "quote_$stamp.png").exists()) stamp++
    val file = File(dir, "quote_$stamp.png")
    file.outputStream().use { drawQuote(context, text).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Offers a quote image to other apps. */
internal fun shareQuoteFile(mainActivity: MainActivity, file: File) {
    val uri = FileProvider.getUriForFile(mainActivity, mainActivity.packageName + ".quotes", file)
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    mainActivity.startActivity(Intent.createChooser(intent, null))
}

/** Shares the quote as drawn now, from a copy in the cache (not among the saved ones). */
internal fun shareQuote(mainActivity: MainActivity, text: String) =
    shareQuoteFile(mainActivity, saveQuote(mainActivity, text, File(mainActivity.cacheDir, "quotes").apply { mkdirs() }))
