/*
 * Runs MediaPlaylistViewStateFactory on playlist states, checking the queue after a playback ends
 * or a video is picked, and what a one-video queue does under playlist versions 1 and 2.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.player.data.MediaData
import com.evtetec.player.data.UnauthenticatedPlayback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The playlist queue after playback ends or a video is picked, in both playlist versions. */
class MediaPlaylistViewStateFactoryTest {
    private val factory = MediaPlaylistViewStateFactory()
    private fun video(id: String) = UnauthenticatedPlayback(MediaData(id))

    @Test
    fun finishedAndPickedVideosLeaveTheQueue() {
        val state = MediaPlaylistViewState(listOf(video("a"), video("b"), video("a"), video("c")), loading = true)

        // Only the finished head leaves and the second a stays, so a, b, a, c becomes b, a, c.
        val afterPlayback = factory.create(state, MediaPlaylistResult.PlaybackComplete(2))
        assertEquals(listOf("b", "a", "c"), afterPlayback.videoPlaylist.map { it.mediaData.id })

        // Picking a from the same original state leaves b and c, with neither a entry kept.
        val afterPick = factory.create(state, MediaPlaylistResult.VideoSelected(video("a"), 2))
        assertEquals(listOf("b", "c"), afterPick.videoPlaylist.map { it.mediaData.id })
    }

    @Test
    fun theLastVideoStaysAndAsksForTheNextPlaylistOnlyAfterVersionOne() {
        val state = MediaPlaylistViewState(listOf(video("a")))

        // Under version 2 the last video stays and the state asks for the next content's playlist;
        // under version 1 the queue empties.
        val v2 = factory.create(state, MediaPlaylistResult.PlaybackComplete(2))
        assertEquals(1, v2.videoPlaylist.size)
        assertTrue(v2.shouldLoadPlaylistForNextContent)

        assertTrue(factory.create(state, MediaPlaylistResult.PlaybackComplete(1)).videoPlaylist.isEmpty())
    }
}
