/*
 * ARGB color constants for the theme, where the top byte is alpha. The red scale supplies the
 * error colors and FanerBgColor the light background.
 */
package com.syberix.qifan.ui.theme

import androidx.compose.ui.graphics.Color

val Red200 = Color(0xFFF297A2)

val Red300 = Color(0xFFEA6D7E)

val Red700 = Color(0xFFDD0D3C)

val Red800 = Color(0xFFD00036)

val Red900 = Color(0xFFC20029)

/**
 * Alpha 0x0D gives about 5% opacity over the same RGB as FanerRed, so this is a faint red tint.
 */
val FanerPink = Color(0x0DC02C38)

val FanerRed = Color(0xFFC02C38)

val FanerBlack = Color(0xFF000000)

val FanerGray = Color(0xFF999999)

val FanerLightGray = Color(0xFFF5F5F5)

val FanerBlue = Color(0xFF007AFF)

val FanerWhite = Color(0xFFFFFFFF)

val FanerLineGray = Color(0x3C3C434A)

val FanerBgColor = Color(0xFFF5F5F7)

/**
 * Alias of FanerGray, so changing FanerGray changes both.
 */
val FanerOnSurfaceGray = FanerGray

val FanerDialogBgWhite = Color(0xFFF2F2F2)

/**
 * Alpha 0xC7 gives about 78% opacity.
 */
val FanerDialogBgTransparentWhite = Color(0xC7F9F9F9)

val FanerDialogBlue = Color(0xFF007AFF)

val FanerDialogRed = Color(0xFFFF0000)

val FanerDialogText = Color(0xFF3380E5)

val FanerDialogLine = Color(0xFFD9D9D9)
