package com.solrotix.disney.media.player.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The smallest screen width, in dp, from which Android counts a device as a tablet (sw600dp).
 */
private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600

/**
 * Whether the player runs on a phone-sized screen: its smallest width is under 600 dp.
 */
@Composable
fun isPhoneSize(): Boolean = LocalConfiguration.current.smallestScreenWidthDp < TABLET_MIN_SMALLEST_WIDTH_DP

/**
 * Picks [phoneValue] on a phone-sized screen and [otherValue] on a larger one.
 */
@Composable
fun <T> adaptiveValue(phoneValue: T, otherValue: T): T = if (isPhoneSize()) phoneValue else otherValue
