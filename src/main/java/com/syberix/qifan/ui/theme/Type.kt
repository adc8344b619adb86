/*
 * Builds font families from bundled font resources and maps Material text styles onto them.
 * Montserrat carries headings, subtitles, buttons, captions, overline and body2, and NotoSans
 * carries body1. Each style fixes size and weight, and Compose picks the font file in the family
 * whose weight matches.
 */
package com.syberix.qifan.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.syberix.qifan.R

/**
 * A Font with no weight defaults to FontWeight.Normal (W400), so this family offers W400, W500 and
 * W600. Asking for another weight falls back to the closest one.
 */
private val Montserrat = FontFamily(
    Font(R.font.montserrat_regular),
    Font(R.font.montserrat_medium, FontWeight.W500),
    Font(R.font.montserrat_semibold, FontWeight.W600)
)

private val Domine = FontFamily(
    Font(R.font.domine_regular),
    Font(R.font.domine_bold, FontWeight.Bold)
)

/**
 * Only a regular weight is bundled, so any bold request on body1 falls back to this file.
 */
private val NotoSans = FontFamily(
    Font(R.font.notosans_sc_regular)
)

/**
 * Styles left out here, such as h1 to h3, keep the Material defaults rather than these families.
 */
val FanerTypography = Typography(
    h4 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 30.sp,
        fontFamily = Montserrat
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 24.sp,
        fontFamily = Montserrat
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 20.sp,
        fontFamily = Montserrat
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 16.sp,
        fontFamily = Montserrat
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 14.sp,
        fontFamily = Montserrat
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = NotoSans
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontFamily = Montserrat
    ),
    button = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 14.sp,
        fontFamily = Montserrat
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = Montserrat
    ),
    overline = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 12.sp,
        fontFamily = Montserrat
    )
)
