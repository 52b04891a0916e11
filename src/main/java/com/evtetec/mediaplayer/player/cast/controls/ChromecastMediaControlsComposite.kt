/*
 * Groups the optional cast controls into one PlayerViewComposite, and dispose releases the timer's
 * progress listener and the UIMediaController.
 */
package com.evtetec.mediaplayer.player.cast.controls

import com.evtetec.mediaplayer.player.btmp.PlayerView
import com.evtetec.mediaplayer.player.btmp.PlayerViewComposite
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

open class ChromecastMediaControlsComposite(
    castSpinnerControl: ChromecastSpinnerControl? = null,
    castChromecastPlayPauseControl: ChromecastPlayPauseControl? = null,
    chromecastBackgroundImageControl: ChromecastBackgroundImageControl? = null,
    private val uiMediaController: UIMediaController? = null,
    castChromecastSeekBarControl: ChromecastSeekBarControl? = null,
    private val chromecastTimerControl: ChromecastTimerControl? = null
) : PlayerViewComposite() {
    /**
     * listOfNotNull drops every control passed as null, so a composite built with no arguments has
     * an empty list of views.
     */
    override val views: List<PlayerView> = listOfNotNull(
        castSpinnerControl,
        castChromecastSeekBarControl,
        castChromecastPlayPauseControl,
        chromecastBackgroundImageControl,
        chromecastTimerControl
    )

    /**
     * Each call is skipped when its field is null. The timer listener is removed before the
     * controller is disposed.
     */
    fun dispose() {
        // clear out the controller
        chromecastTimerControl?.unRegisterProgressListener()
        uiMediaController?.dispose()
    }
}
