/*
 * Launches the Compose UI: the activity turns on edge-to-edge drawing, then hosts the themed
 * MainScene with a remembered navigation controller.
 */
package com.dalvatec.list2array

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import com.dalvatec.list2array.ui.theme.List2ArrayTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first frame already draws behind the system bars.
        enableEdgeToEdge()
        setContent {
            List2ArrayTheme {
                MainScene(navController = rememberNavController())
            }
        }
    }
}
