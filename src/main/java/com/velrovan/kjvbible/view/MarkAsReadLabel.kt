/*
 * Shows the localized mark-as-read caption as white text in a row, using the shared font family
 * state and a size passed through getNonScaledSp.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

internal class MarkAsReadLabel(
	private val mainActivity: MainActivity,
	private val fonterFamily: MutableState<FontFamily>,
) {
	/**
	 * Being a RowScope extension, it can only be called inside a Row's content. Reading
	 * fonterFamily.value recomposes the label whenever that font state changes.
	 */
	@Composable
	fun RowScope.Label() {
		var string = mainActivity.resources.getString(R.string.mark_as_read)
		Text(
			text = string,
			color = Color.White,
			fontSize = getNonScaledSp(utils.textcontent),
			fontFamily = fonterFamily.value
		)
	}

}
