package com.solrotix.fantasy

import androidx.annotation.DrawableRes

/**
 * The look of the app's rich notifications under the name the older notification builder reads it by.
 */
object FantasyColors {
    /** The small icon the rich notifications are shown with in the status bar. */
    @DrawableRes val NOTIFICATION = R.drawable.ic_notification
}
