/*
 * Builds the app's navigation graph from the caller's NavHostController, handing it to
 * ServiceRepository first, then mapping three route strings to their screens, with "startScreen"
 * as the first shown.
 */
package com.dalvatec.list2array

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dalvatec.list2array.screens.AboutScreen
import com.dalvatec.list2array.screens.ResultScreen
import com.dalvatec.list2array.screens.StartScreen
import com.dalvatec.list2array.services.ServiceRepository

@Composable
fun MainScene(navController: NavHostController) {
  // Every view model reads ServiceRepository.shared, so it is configured before the NavHost.
  ServiceRepository.configure(navController)
  // Routes are plain strings, so a navigate call must use exactly one of these three names, or
  // Navigation throws at runtime.
  NavHost(navController = navController, startDestination = "startScreen") {
    composable("startScreen") {
      StartScreen()
    }
    composable("resultScreen") {
      ResultScreen()
    }
    composable("aboutScreen") {
      AboutScreen()
    }
  }
}
