/*
 * Contract for controls that bind to a manager with a courier and are later disposed.
 */
package com.evtetec.mediaplayer.player.btmp.controls

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.PlayerView

interface DisneyPlayerControl: PlayerView {
    fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier)
    fun dispose()
}
