/*
 * Defines keepAspectRatio's default ratio, 16/9.0, about 1.778.
 */
@file:JvmName("ScreenDimensionsKt")

package com.evtetec.common

internal const val WIDE_SCREEN_ASPECT_RATIO = 16/9.0
