package com.solrotix.dss.player.manager

import android.net.Uri
import com.fentatia.player.error.BTMPException
import com.fentatia.player.id3.Id3Tag
import com.fentatia.player.id3.PrivateFrameId3Tag
import com.fentatia.player.id3.TextFrameId3Tag
import io.reactivex.Observable

/**
 * The playback manager's events, read from its engine's: the stream's ID3 frames, playback exceptions and new media.
 */
class PlayerEvents(private val events: com.fentatia.player.PlayerEvents) {
    fun genericFrames(): Observable<Id3Tag> = events.onId3Tag().onGenericFrame()

    fun textFrames(): Observable<TextFrameId3Tag> = events.onId3Tag().onTextFrame()

    fun privateFrames(): Observable<PrivateFrameId3Tag> = events.onId3Tag().onPrivateFrame()

    fun playbackExceptions(): Observable<BTMPException> = events.onPlaybackException()

    fun newMedia(): Observable<Uri> = events.onNewMedia()
}
