/*
 * Shows the dialog that confirms leaving a test before it is finished; the caller passes a
 * callback that clears its own flag.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils
import androidx.compose.material.*
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.ui.theme.bluer

internal val testScreenExtraYesContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.yes), color = Color.White, fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/** Asks before a test is left unfinished. */
@Composable
internal fun Test_screen_extra(navController: NavHostController, onDismiss: () -> Unit) {
    // Yes first calls onDismiss, which clears the caller's flag, then pops one back-stack entry,
    // the test itself. No and tapping outside only call onDismiss.
    AlertDialog(onDismissRequest = onDismiss, text = { Text("Leave this test? Its answers will be lost.") },
        confirmButton = {
            Button(onClick = { onDismiss(); navController.popBackStack() }, colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = testScreenExtraYesContent)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } })
}
