/*
 * Supplies a closed-caption button for a menu item. onCreateActionView inflates the button, seeds
 * its activated state from ClosedCaptionsManager and wires clicks to onClick. onClick flips the
 * captions flag and pushes the new state and the preferred subtitle language to
 * videoPlaybackManager. Two event subscriptions keep the button's activated state and the menu
 * item's visibility current, and each subscription is passed to videoPlaybackManager.a. release()
 * only detaches the manager's system captioning listener.
 */
package com.evtetec.mediaplayer.player.closedcaption

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.accessibility.CaptioningManager
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.R
import com.solrotix.dss.player.manager.w
import java.util.Locale

private const val DEFAULT_CONTENT_DESCRIPTION: String = "Closed Captions"

internal class ClosedCaptionActionProvider(context: Context, private val closedCaptionsManager: ClosedCaptionsManager) :
    w(context) {

    /**
     * Null when the service is missing or is not a CaptioningManager, and onClick then falls back
     * to English.
     */
    private val systemCaptioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager

    /**
     * Toggles the captions mode
     */
    private fun onClick(actionBarButton: View) {
        // The new state is the inverse of the manager's flag, so two clicks return to the start.
        // The button is updated before the manager, so it shows the new state right away.
        val enabled = !closedCaptionsManager.isEnabled
        actionBarButton.isActivated = enabled
        closedCaptionsManager.toggleCaptions(enabled)
        videoPlaybackManager.run {
            // Only the language part of the system caption locale is used, so a Canadian French
            // locale gives "fr". With no locale, Locale.ENGLISH gives "en".
            setPreferredSubtitleLanguage(systemCaptioningManager?.locale?.language ?: java.util.Locale.ENGLISH.language)
            setClosedCaptionsEnabled(enabled)
            d().closedCaptionsClicked(enabled)
        }
    }

    fun initialize() {
        this.initialize(closedCaptionsManager.videoPlaybackManager)
    }

    fun release() {
        closedCaptionsManager.release()
    }

    /**
     * Implementers of this method will inflate the action view for the caption button
     * which will be shown in the action bar.
     */
    @SuppressLint("InflateParams")
    override fun onCreateActionView(menuItem: MenuItem): View {
        val actionBarButton = LayoutInflater.from(context).inflate(R.layout.player_controls_caption, null, false)
        actionBarButton.contentDescription = DEFAULT_CONTENT_DESCRIPTION
        actionBarButton.isActivated = closedCaptionsManager.isEnabled
        actionBarButton.setOnClickListener { onClick(it) }
        videoPlaybackManager.events.run {
            // Keep the button's activated state in sync with the closed captions state
            b()
                .h1(
                    {
                        actionBarButton.isActivated = it
                    },
                    {
                        DevLog.error(it, "setupActivatedState")
                    }
                ).also {
                    videoPlaybackManager.a(it)
                }

            // Show the button only while closed captions are available
            a()
                .h1(
                    {
                        menuItem.isVisible = it
                    },
                    {
                        DevLog.error(it, "setupTrackList")
                    }
                ).also {
                    videoPlaybackManager.a(it)
                }
        }
        return actionBarButton
    }

    /**
     * The no-argument variant always throws, so callers must pass the menu item.
     */
    override fun onCreateActionView(): View = throw UnsupportedOperationException("This method should not be called anymore")

    override fun onPerformDefaultAction() = true
}
