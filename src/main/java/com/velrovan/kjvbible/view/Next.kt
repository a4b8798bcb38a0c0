/*
 * Builds a festival detail screen with Jetpack Compose. The screen has a coloured top bar with
 * back and share actions, a scrolling body and a banner under the body. The body holds the
 * festival name, the date, a one-image slider and a long description. next picks the bar colour
 * from shared preferences, then lays out the bar, the body and the banner in one column. It hands
 * the description to nextScreenWebViewForFestivalLongDescription, which wraps festivalcontent in a
 * small HTML page and shows it in an embedded WebView, or shows a "No Data Found" text when the
 * content is empty.
 */
package com.velrovan.kjvbible.view

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils.Companion.APPTHEME
import com.velrovan.kjvbible.view.utils.Companion.APPTYPE
import com.velrovan.kjvbible.view.utils.Companion.dark
import com.velrovan.kjvbible.view.utils.Companion.festivalcontent
import com.velrovan.kjvbible.view.utils.Companion.fontsizefortoppar
import com.velrovan.kjvbible.view.utils.Companion.iconfortopbar
import com.velrovan.kjvbible.view.utils.Companion.isTabDevice
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper
import com.velrovan.kjvbible.view.utils.Companion.size10
import com.velrovan.kjvbible.view.utils.Companion.theme

/**
 * Shows the detail screen. backclick is invoked only from a tap on the back arrow, so leaving the
 * screen is up to the caller.
 */
@Composable
fun next(mainActivity: MainActivity, backclick:()->Unit) {


    // The bar colour is chosen in a fixed order: the dark preference gives black; otherwise a
    // missing or empty theme string gives a default from APPTYPE and APPTHEME; otherwise the
    // stored string is parsed. For example, dark off, no theme, APPTYPE 1 and APPTHEME 5 give
    // #043153, while any APPTYPE other than 1 gives #009000. A stored theme must be a string that
    // Color.parseColor accepts, or parseColor throws IllegalArgumentException.
    val color = if (   sharedHelper.getBoolean(mainActivity, dark)
    ) android.graphics.Color.parseColor("#000000")
    else if (  sharedHelper.getString(mainActivity, theme)
            .isNullOrEmpty()
    ) {
        android.graphics.Color.parseColor(
            if (APPTYPE == 1)
                ( if (APPTHEME == 5) "#043153" else "#3e54af")
            else
                "#009000"
        )
    } else
        android.graphics.Color.parseColor(
            sharedHelper.getString(
                mainActivity,
                theme
            )
        )

    // The body keeps black text on white whatever the dark preference says, because that
    // preference only changes the bar colour.
    val commonTextColor = Color.Black
  val backgroundColor = Color.White
Column(modifier =  Modifier
    .fillMaxSize()
    .background(backgroundColor)){
    // Only the bar's bottom corners are rounded, by 10 dp. The inner Box is painted the same
    // colour so that its padded area blends with the bar.
    TopAppBar(
        modifier = Modifier
            .height(60.dp)
            .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
        backgroundColor = Color(color),
        elevation = 10.dp,
        content =  {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .background(
                        Color(color)
                    )
            ) {
                // The arrow has no content description and takes taps through clickable, so its
                // touch area is only the iconfortopbar size of the icon.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null,
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .clickable {
                            backclick()
                        }
                        .align(alignment = Alignment.CenterStart),
                    tint = Color.White
                )
                Text(
                    text = stringResource(R.string.label_calendar),
                    modifier = Modifier.align(alignment = Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // The share text joins the name, date and description. For example, name N, date D
                // and description S give "N ( D )\n\nS...\n", and the "..." is added every time.
                IconButton(
                    onClick = {
                        val shareText = festival_name +" ( "+date+" )"+ "\n\n" + description + "...\n"
                        ShareText(mainActivity, shareText, mainActivity)
                    },
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd),
                    content =
                        {
                            Icon(IcShare, contentDescription = "Favorites", tint = Color.White)
                        }
                )
            }
        })


    // weight(1f) gives this column only the height left after the bar and the banner are measured.
    // This keeps the banner at the bottom, and only this part scrolls.
    Column(
        modifier = Modifier
            .weight(1f)
            .background(backgroundColor)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(10.dp))
        Text(
            text =  festival_name,
            modifier = Modifier
                .padding(start = size10.dp, end = size10.dp)
                .fillMaxWidth(),
            color = commonTextColor,
            fontSize = getNonScaledSp(20),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = date,
            modifier = Modifier
                .padding(size10.dp)
                .fillMaxWidth(),
            color = commonTextColor,
            fontSize = getNonScaledSp(14),
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(10.dp))

        // Padding applied after width and height is taken from inside the 300 by 380 dp box, so
        // the slider gets 260 by 366 dp. The slider gets a one-item list built from
        // imageSliderUrl.toString(), with autoplay, the indicator and taps turned off.
        Card(
            modifier = Modifier
                .width(300.dp)
                .height(380.dp)
                .padding(start = 20.dp, top = 7.dp, end = 20.dp, bottom = 7.dp)
            ,
            content = {
                image_slider(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(9.dp)),
                    data = listOf( imageSliderUrl.toString()),
                    autoPlayEnabled = false,
                    onItemClick = {},
                    circleIndicatorEnabled = false
                )

            })
        Spacer(modifier = Modifier.padding(10.dp))

        // commonTextColor reaches the description only as the colour of its empty-content message.
        nextScreenWebViewForFestivalLongDescription(mainActivity,commonTextColor)

    }
    // This call comes after the scrolling column inside the outer column, so the banner is laid
    // out below the scrolling content.
    SmallBannerScreen(mainActivity)
}
}
/**
 * Shows festivalcontent as HTML in a WebView inside a box padded by 15 dp. When festivalcontent is
 * null or empty, it shows a centred "No Data Found" text instead.
 */
@Composable
fun nextScreenWebViewForFestivalLongDescription(
    mainActivity: MainActivity,
    textcolor: Color
) {
    // Writes the raw content to standard output on every composition of this function.
    println("webviewcontent " +festivalcontent)
    val myBackgroundColor = "White"
    val fontfamily = FontFamily(Font(R.font.regular))

    // The apostrophe entity is deleted rather than decoded, so "don&#39;t" is shown as "dont".
    val replaceText = festivalcontent.replace("&#39;", "")

    // The page sets a device-width viewport with user zoom turned off, a white background and
    // black text. It wraps the cleaned content in a single paragraph.
    val text =
        "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                "<style>body {background-color:" + myBackgroundColor + ";" +
                "font-family:" + fontfamily + ";" +
                "color:" + "Black" + "};" +
                "</style>" +
                "<body>" +
                " <p> " + replaceText + " </p>" +
                "</body>"

    Box(

        modifier = Modifier
            .wrapContentHeight()
            .padding(15.dp)
    ) {
        // The check uses the raw festivalcontent, not replaceText. Content made only of "&#39;"
        // still creates a WebView, which then shows an empty paragraph.
        if (festivalcontent.isNullOrEmpty().not()) {
            // factory builds the WebView and sets it to fill the width and wrap its content
            // height. update loads the page into it as UTF-8 HTML with no base URL.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // A plain WebViewClient keeps pages opened from links inside this WebView
                        // instead of handing them to another app.
                        webViewClient = WebViewClient()
                        settings.standardFontFamily = "Times New Roman"
                        // textZoom is a percentage, so tablets show the text at 120% of its normal
                        // size and other devices at 100%.
                        settings.textZoom = if (isTabDevice(mainActivity)) 120 else 100
                    }
                },
                modifier = Modifier,
                update = { webView ->
                    webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
                }
            )
        } else {
            // The fallback column fills the box and centres the message both ways.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "No Data Found",
                    color = textcolor
                )
            }

        }
    }
}
