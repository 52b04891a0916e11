package com.solrotix.disney.media.player.ui.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The size class that the player's controls are laid out for: a phone-sized screen, or a larger one.
 */
enum class DeviceSize {
    MOBILE,
    PORTRAIT,
}

object DeviceSizeUtils {

    /**
     * Whether the player runs on a phone-sized screen (smallest width under 600 dp).
     */
    @Composable
    fun isMobile(): Boolean = isPhoneSize()

    /**
     * Whether the window is in landscape orientation.
     */
    @Composable
    fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Picks [landscapeValue] in landscape orientation and [portraitValue] otherwise.
     */
    @Composable
    fun <T> orientationValue(landscapeValue: T, portraitValue: T): T =
        if (isLandscape()) landscapeValue else portraitValue
}
