/*
 * Draws one cell of a book grid: a rounded box whose background shows whether its book is the
 * stored current book, with the book's one-based position in the centre. Each call reads the
 * stored book number through utils.sharedHelper, turns it into a name with vm.getBookname, and
 * compares that name to readName[index].title.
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

class BookNumberBadge(
    private val index: Int,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
) {

    @Composable
    operator fun invoke() {
        // Clip comes before padding, so the rounded outline is cut from the full cell while the
        // colour fills only the 2dp inset area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape
                        (10.dp)
                )
                .padding(2.dp)
                // The currently selected book gets a different background
                .background(
                    Color(
                        if (vm.getBookname(
                                utils.sharedHelper.getInt(
                                    mainActivity,
                                    utils.booknum_key
                                )
                            ) == readName[index].title
                        ) android.graphics.Color.parseColor("#FCC2D0") else android.graphics.Color.parseColor("#C0FAF6")
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // Shows index + 1, so index 0 is labelled 1; its own Center alignment overrides the
            // box's TopStart for this child.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }


}
