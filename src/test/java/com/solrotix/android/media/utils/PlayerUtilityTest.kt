/*
 * Asks PlayerUtility.generateMediaSource for a source for URLs of each kind and checks which
 * ExoPlayer source class comes back.
 */
package com.solrotix.android.media.utils

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The old player layer's media source for a content URL, as VODPlayerProvider asks for it. */
@RunWith(RobolectricTestRunner::class)
class PlayerUtilityTest {
    private val dataSourceFactory = DefaultDataSource.Factory(RuntimeEnvironment.getApplication())

    /**
     * The second argument is null in every case, so only the URL varies.
     */
    private fun sourceFor(url: String) = PlayerUtility.generateMediaSource(url, null, dataSourceFactory)

    @Test
    fun theUrlsExtensionChoosesTheSourceAndOnceLinksAreHls() {
        // An .m3u8 URL gives HLS, .mpd gives DASH and .ism gives Smooth Streaming, while a plain
        // file such as .mp4 gets a progressive source.
        assertTrue(sourceFor("https://cdn.example.com/clip/master.m3u8") is HlsMediaSource)
        assertTrue(sourceFor("https://cdn.example.com/clip/manifest.mpd") is DashMediaSource)
        assertTrue(sourceFor("https://cdn.example.com/clip/stream.ism") is SsMediaSource)
        assertTrue(sourceFor("https://cdn.example.com/clip/video.mp4") is ProgressiveMediaSource)
        // A link ending in .once has no HLS extension, yet it still gets an HLS source.
        assertTrue(sourceFor("https://once.unicornmedia.com/now/od/auto/clip/content.once") is HlsMediaSource)
        // An empty URL gives null rather than any source.
        assertNull(sourceFor(""))
    }
}
