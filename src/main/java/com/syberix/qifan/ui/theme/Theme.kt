/*
 * Wraps content in MaterialTheme, picking the light or dark color set from the system setting and
 * setting system bar colors first. Both wrappers share the same palettes and FanerTypography and
 * differ only in bar color. FanerTheme uses transparent bars in dark mode and white in light mode,
 * while FanerTransparentSystemBarsTheme uses black in both.
 */
package com.syberix.qifan.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Primary and secondary are all white. Slots left out keep the lightColors defaults.
 */
private val LightColors = lightColors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Color.White,
    secondaryVariant = Color.White,
    background = FanerBgColor,
    error = Red800,
    onPrimary = Color.White,
    onSecondary = Color.White,
)

private val DarkColors = darkColors(
    primary = Color.Gray,
    primaryVariant = Color.Gray,
    secondary = Color.Gray,
    error = Red200,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
)

@Composable
fun FanerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // This runs on every recomposition, so the bar color is applied again each time.
    if(darkTheme){
        systemUiController.setSystemBarsColor(
            color = Color.Transparent
        )
    } else {
        systemUiController.setSystemBarsColor(
            color = FanerWhite
        )
    }
    MaterialTheme(
        colors = if (darkTheme) {
            DarkColors
        } else {
            LightColors
        },
        typography = FanerTypography,
        content = content
    )
}

@Composable
fun FanerTransparentSystemBarsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // Black is set whatever darkTheme is; darkTheme only chooses the Material palette here.
    rememberSystemUiController().setSystemBarsColor(
        color = Color.Black
    )
    MaterialTheme(
        colors = if (darkTheme) {
            DarkColors
        } else {
            LightColors
        },
        typography = FanerTypography,
        content = content
    )
}
