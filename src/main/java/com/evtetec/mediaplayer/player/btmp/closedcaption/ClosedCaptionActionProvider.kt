/*
 * Supplies the caption toggle shown in the player's menu. The button's activated state starts from
 * ClosedCaptionsManager. Player caption events keep the button in sync, and caption availability
 * shows or hides the menu item. A click flips the caption state and sends the language and the
 * enabled flag to the playback manager. It also reports the click to analytics. initialize()
 * passes the manager's playback manager to the base class initializer, which the rest of the code
 * reads as videoPlaybackManager.
 */
package com.evtetec.mediaplayer.player.btmp.closedcaption

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.accessibility.CaptioningManager
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.R
import com.solrotix.dss.player.btmp.manager.PlayerActionProvider

private const val DEFAULT_CONTENT_DESCRIPTION = "Closed Captions"

class ClosedCaptionActionProvider(
    context: Context,
    private val closedCaptionsManager: ClosedCaptionsManager
) : PlayerActionProvider(context) {

    /**
     * Null when the captioning service is missing, because of the safe cast.
     */
    private val systemCaptioningManager: CaptioningManager? =
        context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager

    fun initialize() {
        initialize(closedCaptionsManager.videoPlaybackManager)
    }

    @SuppressLint("InflateParams")
    override fun onCreateActionView(menuItem: MenuItem): View {

        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.player_controls_caption, null, false)

        view.contentDescription =
            DEFAULT_CONTENT_DESCRIPTION
        view.isActivated = closedCaptionsManager.isEnabled
        view.setOnClickListener(::onClick)

        // Both subscriptions are handed to the playback manager through addDisposable, so they are
        // disposed with it rather than with the view.
        videoPlaybackManager.playerEvents.onClosedCaptionsChanged().subscribe(
            { view.isActivated = it },
            { DevLog.error(it, "setupActivatedState") }
        ).let { videoPlaybackManager.addDisposable(it) }

        videoPlaybackManager.captionsAvailable().subscribe(
            { menuItem.isVisible = it },
            { DevLog.error(it, "setupTrackList") }
        ).let { videoPlaybackManager.addDisposable(it) }

        return view
    }

    /**
     * Only the menu-item overload is supported. This overload always throws.
     */
    override fun onCreateActionView(): View {
        throw UnsupportedOperationException("This method should not be called anymore")
    }

    fun release() {
        closedCaptionsManager.release()
    }

    /**
     * Reports the default action as handled, so the click listener alone drives the toggle.
     */
    override fun onPerformDefaultAction(): Boolean {
        return true
    }

    private fun onClick(view: View) {
        val isToggledOn = !closedCaptionsManager.isEnabled
        view.isActivated = isToggledOn
        closedCaptionsManager.toggleCaptions(isToggledOn)

        // The system caption locale's language is used first. If there is no captioning service or
        // no locale, the current preferred language is kept unchanged.
        val preferredCaptionLanguage = systemCaptioningManager?.locale?.language
            ?: videoPlaybackManager.preferredSubtitleLanguage

        videoPlaybackManager.preferredSubtitleLanguage = preferredCaptionLanguage
        videoPlaybackManager.setClosedCaptionsEnabled(isToggledOn)
        videoPlaybackManager.analytics().closedCaptionsClicked(isToggledOn)
    }
}
