/*
 * Puts a playing, buffered VOD video into the cast manager through a stub RemoteMediaClient and
 * checks that isCastPlayingAudio reports false.
 */
package com.solrotix.android.media.chromecast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.solrotix.android.media.utils.CastUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EspnVideoCastManagerTest {

    /**
     * The manager comes from a static getter, so tearDown clears the session, client, progress
     * listener and player state set here, and later tests start without them.
     */
    private val castManager = EspnVideoCastManager.getEspnVideoCastManager()

    @After
    fun tearDown() {
        castManager.onCastSession(null)
        castManager.setRemoteMediaClient(null)
        castManager.clearRemoteClientProgressListener()
        castManager.setCurrentPlayerState(MediaStatus.PLAYER_STATE_UNKNOWN)
    }

    @Test
    fun aVideoPlayingOnTheCastDeviceIsNotReportedAsPlayingAudio() {
        // The custom data JSON sets contentType to CastUtil.CONTENT_TYPE_VOD, the value that marks
        // this media as video rather than audio.
        val video = MediaInfo(
            "video", MediaInfo.STREAM_TYPE_BUFFERED, "application/x-mpegURL", null, 60_000L, null, null,
            "{\"contentType\":\"${CastUtil.CONTENT_TYPE_VOD}\"}", null, null, null, null, 0L, null, null, null, null
        )
        // Only the media info and the player state are overridden.
        val client = object : RemoteMediaClient() {
            override fun getMediaInfo() = video
            override fun getPlayerState() = MediaStatus.PLAYER_STATE_PLAYING
        }
        castManager.onCastSession(CastSession("session", client))
        castManager.setRemoteMediaClient(client)
        castManager.setCurrentPlayerState(MediaStatus.PLAYER_STATE_PLAYING)

        assertFalse(castManager.isCastPlayingAudio())
    }
}
