/*
 * Supplies the Google Cast framework with its options for this app: the receiver app id and
 * namespace come from string resources, the notification actions are a fixed set, and rewind and
 * skip-previous are turned off. All of these are collected into one
 * ChromecastOptionProviderConfiguration and turned into CastOptions by createCastOptionBuilder.
 */
package com.solrotix.fantasy.application

import android.content.Context
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.cast.createCastOptionBuilder
import com.evtetec.mediaplayer.data.ChromecastOptionProviderConfiguration
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class ChromecastOptionProvider : OptionsProvider {
    /**
     * These numbers match notificationActions by position, where 1 is TOGGLE_PLAYBACK and 2 is
     * STOP_CASTING, so reordering that list changes what they pick.
     */
    private fun compactNotificationActions() = listOf(1,2)

    private fun notificationActions() = listOf(
        "com.google.android.gms.cast.framework.action.SKIP_NEXT",
        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
        "com.google.android.gms.cast.framework.action.STOP_CASTING"
    )

    private fun supportNameSpaces(context: Context) : List<String> = listOf(context.getString(R.string.espn_receiver_name_space))

    override fun getAdditionalSessionProviders(appContext: Context): MutableList<SessionProvider>? {
        // Null tells the Cast framework there are no extra session providers.
        return null
    }

    override fun getCastOptions(context: Context): CastOptions {
        // The receiver app id is the run receiver and is passed as applicationId through this.
        return context.getString(R.string.espn_receiver_app_id).run {
            val supportedNamespaces = supportNameSpaces(context)
            val notificationActions = notificationActions()
            val compactNotificationActions = compactNotificationActions()
            // Rewind and skip-previous are disabled, which fits with neither one appearing among
            // the notification actions; the notification target activity is given as a plain
            // class-name string.
            createCastOptionBuilder(
                configuration = ChromecastOptionProviderConfiguration(
                    applicationId = this,
                    disableRewind = true,
                    disableSkipPrevious = true,
                    notificationTargetActivity = "ChromecastNotificationMediatorActivity",
                    supportedNameSpaces = supportedNamespaces,
                    notificationActionsList = notificationActions,
                    compactViewActions = compactNotificationActions
                )
            )
        }
    }
}
