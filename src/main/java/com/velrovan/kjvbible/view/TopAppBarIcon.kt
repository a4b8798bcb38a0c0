/*
 * Draws the white widget icon for the top app bar and hands its clicks to TopAppBarIconClick,
 * passing along the coroutine scope holder and the nav controller. The class is itself the
 * composable lambda, so an instance can fill any @Composable () -> Unit slot directly.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.kjvbible.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TopAppBarIcon(
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.widget),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable(
                    interactionSource = utils.interactionSource,
                    indication = null,
                    onClick = TopAppBarIconClick(coroutineScope, navController),
                ),
            tint = Color.White
        )
    }
}
