/*
 * Supplies the Player2 used as a playback session, through one factory method.
 */
package com.fentatia.player.mel

import com.jalvivik.androidmediaplugin.Player2

interface PlaybackSessionFactory {
    fun playbackSession(): Player2
}
