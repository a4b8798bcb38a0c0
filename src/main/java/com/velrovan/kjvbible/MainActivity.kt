package com.velrovan.kjvbible

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.velrovan.kjvbible.navigation.SetUpNavigation
import com.velrovan.kjvbible.view.ThemeStatusBar
import com.velrovan.kjvbible.view.loadThemeSettings

class MainActivity : ComponentActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadThemeSettings(this)
        setContent {
            navController = rememberNavController()
            ThemeStatusBar(this)
            SetUpNavigation(this, navController)
        }
    }
}
