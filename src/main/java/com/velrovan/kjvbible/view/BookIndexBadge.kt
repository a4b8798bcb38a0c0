/*
 * Draws a rounded tile showing a book's one-based number, tinted to show whether it is the
 * currently saved book. Each composition reads the saved book number through utils.sharedHelper,
 * maps it to a name with vm.getBookname and compares that with readName[index].title; a match
 * gives the first colour. The invoke operator lets an instance be called like a composable.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.BibleViewModel

internal class BookIndexBadge(
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        // Padding comes before background, so the colour fills only the area inset by 2dp, inside
        // the rounded clip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                .background(
                    Color(
                        if (vm.getBookname(
                                utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
                            ) == readName[index].title
                        )
                            android.graphics.Color.parseColor("#FCC2D0")
                        else
                            android.graphics.Color.parseColor("#C0FAF6")
                    )
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Text's own Center alignment overrides the Box's TopStart, and index 0 shows as
            // "1".
            Text(
                text = (index + 1).toString(),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.Black,
                fontSize = 20.getNonScaledSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
