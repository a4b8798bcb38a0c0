/*
 * Draws a full-width white header bar with the current book title centred in bold and a close icon
 * pinned to the right edge. Tapping the icon flips the shared `counter` flag. The class implements
 * the composable function type, so an instance can fill any `@Composable () -> Unit` slot. The
 * title text, the `counter` flag and the font family are shared state read on each recomposition.
 */
package com.velrovan.kjvbible.view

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp

/**
 * `fonterFamily` is read through `.value` inside `invoke`, so the title picks up a new font when
 * that state changes.
 */
class HomeBookHeader(
    private val fonterFamily: MutableState<FontFamily>,
    private val mainActivity: MainActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(android.graphics.Color.parseColor("#FFFFFF")))
        ) {
            // Tablets, as judged by `utils.isTabDevice`, get a size of 25 and phones get 20,
            // before the `nonScaledSp` conversion.
            var bookTitleSize = if(utils.isTabDevice(mainActivity)) 25 else 20
            Text(
                text = bookTitle,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterStart)
                    .padding(top = 12.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = bookTitleSize.nonScaledSp,
                fontFamily = fonterFamily.value,
                textAlign = TextAlign.Center

            )
            // The drawable is rotated 45 degrees. `clickable` comes last in the chain, so it acts
            // on the padded, rotated and sized icon, and each tap inverts `counter`.
            Icon(
                painter = painterResource(R.drawable.closecircle),
                contentDescription = "arrow Down",
                modifier = Modifier
                    .padding(5.dp)
                    .rotate(45f)

                    .size(utils.size25.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { counter.value = !counter.value },
                tint = Color.Black
            )

        }
    }
}
