/*
 * Supplies ready-made composable content, apparently for buttons: a centred "Confirm" label and
 * delete and edit icons drawn from app drawables. Each is a val in a singleton object, so every
 * caller shares the same lambda instances.
 */
package com.velrovan.kjvbible.view.nearbychurch

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.utils

object ComposableSingletonsReminder {

    internal val confirmLabel: @Composable () -> Unit = {
        Row {
            // fillMaxSize lets the text take the whole Row, and textAlign centres the words
            // horizontally within that width, while align centres it vertically.
            Text(
                modifier = Modifier.fillMaxSize()
                    .align(Alignment.CenterVertically),
                text = "Confirm",
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * No tint: the drawable keeps its own colour, so delete and edit differ; size25 keeps this icon
     * the same size as the edit icon.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.alarm_deleteicon),
            contentDescription = "",
            modifier = Modifier.size(utils.size25.dp),
            tint = Color.Unspecified,
        )
    }

    /**
     * Matches deleteIcon's size and untinted drawing, so the two icons line up when shown side by
     * side.
     */
    internal val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.editpen),
            contentDescription = "",
            modifier = Modifier.size(utils.size25.dp),
            tint = Color.Unspecified,
        )
    }
}
