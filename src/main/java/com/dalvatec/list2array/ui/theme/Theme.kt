/*
 * Wraps app content in MaterialTheme, choosing a color scheme by dark mode and by whether dynamic
 * color is wanted. By default, Android 12 (API S) and later use wallpaper-based dynamic schemes.
 * Other cases use the fixed palettes below, and every case uses the shared Typography.
 */
package com.dalvatec.list2array.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Only primary, onPrimary and secondary are set; every other role keeps its Material 3 dark
 * default.
 */
private val DarkColorPalette = darkColorScheme(
    primary = Purple500,
    onPrimary = Color.White,
    secondary = Teal200
)

/**
 * onPrimary is not set here, so the light scheme uses its default for text on Purple500.
 */
private val LightColorPalette = lightColorScheme(
    primary = Purple500,
    secondary = Teal200
)

@Composable
fun List2ArrayTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
    content: @Composable() () -> Unit
) {
    // The SDK check is repeated because a caller can pass dynamicColor = true on an older device.
    // Without it, the dynamic scheme functions would be called on a version that lacks them; with
    // it, such a device gets the fixed palettes.
    val colors = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        if (darkTheme) DarkColorPalette else LightColorPalette
    }

    MaterialTheme(
        colorScheme = colors,
        typography = Typography,
        content = content
    )
}
