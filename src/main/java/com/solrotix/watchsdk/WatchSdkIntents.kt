package com.solrotix.watchsdk

import android.content.Context
import android.content.Intent

/**
 * Intents into the watch SDK's screens.
 */
object WatchSdkIntents {
    /**
     * Opens the TV account info screen, where a user signed in with a TV provider sees it and can
     * sign out.
     */
    fun createWatchIntent(context: Context): Intent = Intent(context, TveAccountInfoActivity::class.java)
}
