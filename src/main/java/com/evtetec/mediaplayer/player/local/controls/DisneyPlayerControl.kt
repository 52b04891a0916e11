/*
 * Contract for a player view control that is bound to a media player together with a courier and
 * later released through dispose.
 */
package com.evtetec.mediaplayer.player.local.controls

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.PlayerView
import com.evtetec.mediaplayer.player.local.MediaPlayer

interface DisneyPlayerControl : PlayerView {
    fun bind(mediaPlayer: MediaPlayer, courier: Courier)

    fun dispose()
}
