package com.dalvatec.list2array

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun MainScene(navController: NavHostController) {
  // startDestination must match a route registered below; navigating to an unregistered route
  // string throws at runtime.
  NavHost(navController = navController, startDestination = "startScreen") {
    composable("startScreen") {
      Window()
    }
    composable("resultScreen") {
      ResultWindow()
    }
    composable("aboutScreen") {
      AboutScreen()
    }
  }
}
