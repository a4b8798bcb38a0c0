/*
 * Draws a white title bar that shows the current book title in bold, centred, with a close icon at
 * the right end. The font comes from a MutableState held in a Ref, so a font change made elsewhere
 * recomposes this title. Tapping the icon writes false to the popup's target state directly, which
 * has the same effect as hideBookListPopup but needs no coroutine.
 */
package com.velrovan.kjvbible.view

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp

import kotlin.jvm.internal.Ref

/**
 * The font family is read through fonterFamily.element.value, so this composable depends on
 * whichever MutableState the Ref holds at recomposition.
 */
@Composable
internal fun HomeTitleContent(
    fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    mainActivity: MainActivity
) {
    // The Box fills only the width. The Text fills the Box and is centred by TextAlign, while the
    // icon is pinned to CenterEnd over it.
    Box(Modifier.fillMaxWidth().background(ComposeColor(Color.parseColor("#FFFFFF")))) {
        // The size depends on utils.isTabDevice: for example, a tablet gets 25 and any other
        // device gets 20, both in nonScaledSp.
        Text(
            text = bookTitle,
            modifier = Modifier.fillMaxSize()
                .align(Alignment.CenterStart)
                .padding(top = 12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = fonterFamily.element.value,
            fontSize = if (utils.isTabDevice(mainActivity)) 25.nonScaledSp else 20.nonScaledSp,
            textAlign = TextAlign.Center,
            color = ComposeColor.Black,
        )
        // here icon Added
        Icon(
            painter = painterResource(R.drawable.closecircle), contentDescription
            = "arrow Down", modifier = Modifier
                .padding(5.dp).rotate(45f)
                .size(utils.size25.dp)
                .align(Alignment.CenterEnd)
                .clickable(onClick = { bookListPopup.targetState = false }),
            tint = ComposeColor.Black
        )
    }
}
