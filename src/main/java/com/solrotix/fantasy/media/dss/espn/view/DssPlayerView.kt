/*
 * Declares the calls a player screen receives from the code driving playback: content and player
 * events, logo, up-next and stream updates, Chromecast control setup and teardown, and error
 * display.
 */
package com.solrotix.fantasy.media.dss.espn.view

import android.content.res.Configuration
import com.fentatia.player.PlayerEvents
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.watchespn.sdk.Airing
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

@Deprecated("Use DssVideoCoordinatorView")
interface DssPlayerView {
    fun onConfigurationChanged(newConfig: Configuration?)
    fun showErrorMessage()
    fun setMedia(mediaData: MediaData?)
    fun setAiring(airing: Airing)
    fun subscribeToPlayerEvents(playerEvents: PlayerEvents)
    fun updateAffiliateLogo()
    fun updateAffiliateLogo(logoUrl: String?)
    fun setUpNextVideoTitle(videoTitle: String?)
    fun setUpNextStartTime(startTimeMs: Long)
    fun disableUpNextLayout()
    fun showStreamPickerTooltip()
    fun setHasMultipleStreams(hasMultipleStreams: Boolean)
    /**
     * Because mediaController has a default but thumbUrl after it does not, a caller relying on
     * that default must pass thumbUrl as a named argument.
     */
    fun setupChromecastControls(mediaController: UIMediaController? = null, thumbUrl: String?)
    fun breakDownChromecastControls()
    fun hideErrorMessage()
}
