/*
 * Defines the fixed colors that Theme.kt builds its palettes from.
 */
package com.dalvatec.list2array.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFF03DAC5)
val Purple500 = Color(0xFF008129)
val Purple700 = Color(0xFF007267)
val Teal200 = Color(0xFF03DAC5)
