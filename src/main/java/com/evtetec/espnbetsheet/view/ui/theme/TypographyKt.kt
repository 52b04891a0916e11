/*
 * Defines a Material Typography on the platform default font family, overriding ten of its text
 * styles with explicit size, weight and line height. Styles left out here, such as body1, body2
 * and overline, keep the Typography constructor's defaults. Several styles share one font size and
 * differ only in weight or line height, so pick a style by its name rather than by its size.
 */
@file:JvmName("TypographyKt")

package com.evtetec.espnbetsheet.view.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes do not shrink with heading number: h4 is 13sp while h5 is 15sp. h1 and h2 both use 28sp
 * and differ only in weight, Bold against Medium, and in line height, 34sp against 30sp.
 */
val EspnTypography = Typography(
    h1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 34.sp
    ),

    h2 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 30.sp
    ),

    h3 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.sp
    ),

    h4 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp
    ),

    h5 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp
    ),

    h6 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    ),

    subtitle1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp
    ),

    subtitle2 = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 13.sp
    ),

    button = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 16.sp
    ),

    caption = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 13.sp
    )
)
