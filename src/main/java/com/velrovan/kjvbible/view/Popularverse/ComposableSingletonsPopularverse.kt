/*
 * Supplies five composable Text labels, each run with a RowScope receiver so it can be placed as
 * row content. Every lambda is assigned once, in its own init block, when the object is first
 * accessed, so each lateinit field is set before outside code can read it. On each composition a
 * label resolves its string resource, builds a FontFamily from R.font.regular and turns a utils
 * size into a TextUnit through getNonScaledSp. It then draws the text in a fixed colour.
 */
package com.velrovan.kjvbible.view.Popularverse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

object ComposableSingletonsPopularverse {
    /**
     * Uses the label_read string at utils.size15; saveLabel and shareLabel below repeat this exact
     * shape.
     */
    internal lateinit var readLabel: @Composable RowScope.() -> Unit

    init {
        readLabel = {
            val string: String = stringResource(R.string.label_read)
            val regularFontFamily: FontFamily = FontFamily(Font(R.font.regular))
            val size15: TextUnit = getNonScaledSp(utils.size15)
            Text(
                text = string,
                color = Color(0xFF2196F5),
                fontSize = size15,
                fontFamily = regularFontFamily
            )
        }
    }

    /**
     * Differs from readLabel only in the save string and its colour value.
     */
    internal lateinit var saveLabel: @Composable RowScope.() -> Unit

    init {
        saveLabel = {
            val string: String = stringResource(R.string.save)
            val regularFontFamily: FontFamily = FontFamily(Font(R.font.regular))
            val size15: TextUnit = getNonScaledSp(utils.size15)
            Text(
                text = string,
                color = Color(0xFF419B41),
                fontSize = size15,
                fontFamily = regularFontFamily
            )
        }
    }

    /**
     * Differs from readLabel only in the label_share string and its colour value.
     */
    internal lateinit var shareLabel: @Composable RowScope.() -> Unit

    init {
        shareLabel = {
            val string: String = stringResource(R.string.label_share)
            val regularFontFamily: FontFamily = FontFamily(Font(R.font.regular))
            val size15: TextUnit = getNonScaledSp(utils.size15)
            Text(
                text = string,
                color = Color(0xFFEA7041),
                fontSize = size15,
                fontFamily = regularFontFamily
            )
        }
    }

    /**
     * Smaller than the three labels above, at utils.size14, and drawn in Color.Black rather than a
     * custom colour.
     */
    internal lateinit var shareAsTextLabel: @Composable RowScope.() -> Unit

    init {
        shareAsTextLabel = {
            val string: String = stringResource(R.string.share_as_text)
            val regularFontFamily: FontFamily = FontFamily(Font(R.font.regular))
            val size14: TextUnit = getNonScaledSp(utils.size14)
            Text(
                text = string,
                color = Color.Black,
                fontSize = size14,
                fontFamily = regularFontFamily
            )
        }
    }

    /**
     * Matches shareAsTextLabel in size and colour, except for the share_as_image string resource.
     */
    internal lateinit var shareAsImageLabel: @Composable RowScope.() -> Unit

    init {
        shareAsImageLabel = {
            val string: String = stringResource(R.string.share_as_image)
            val regularFontFamily: FontFamily = FontFamily(Font(R.font.regular))
            val size14: TextUnit = getNonScaledSp(utils.size14)
            Text(
                text = string,
                color = Color.Black,
                fontSize = size14,
                fontFamily = regularFontFamily
            )
        }
    }
}
