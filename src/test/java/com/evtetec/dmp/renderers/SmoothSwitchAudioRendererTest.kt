/*
 * Pushes one decoded audio buffer straight into SmoothSwitchAudioRenderer's processOutputBuffer,
 * with no codec, and checks the time at which silence injection is set to resume. The renderer
 * wraps an ExoPlayer 2 renderer over a proxied ExoPlayer 2 sink, so media3 and ExoPlayer 2 types
 * meet in this test.
 */
package com.evtetec.dmp.renderers

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.decoder.DecoderCounters
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmoothSwitchAudioRendererTest {

    @Test
    fun silenceResumesAtTheEndOfADecodedBuffer() {
        // A sink that takes every buffer whole.
        val exoSink = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(com.google.android.exoplayer2.audio.AudioSink::class.java),
        ) { _, method, _ ->
            when (method.returnType) {
                // Other boolean queries answer false, methods returning long or int give zero, and
                // all the rest return null, void ones included.
                java.lang.Boolean.TYPE -> method.name == "handleBuffer"
                java.lang.Long.TYPE -> 0L
                java.lang.Integer.TYPE -> 0
                else -> null
            }
        } as com.google.android.exoplayer2.audio.AudioSink
        val renderer = SmoothSwitchAudioRenderer(
            RuntimeEnvironment.getApplication(),
            MediaCodecAdapter.Factory.DEFAULT,
            MediaCodecSelector.DEFAULT,
            false,
            null,
            null,
            AudioSink.fromExo(exoSink),
        )
        // The counters that enabling the renderer creates.
        com.google.android.exoplayer2.mediacodec.MediaCodecRenderer::class.java
            .getDeclaredField("decoderCounters")
            .apply { isAccessible = true }
            .set(renderer.exoRenderer(), DecoderCounters())
        // The rate and channel count set here fix the frame size and the time per frame behind the
        // expected value.
        val format = Format.Builder()
            .setSampleMimeType(MimeTypes.AUDIO_AAC)
            .setSampleRate(48_000)
            .setChannelCount(2)
            .build()

        // 1024 stereo 16-bit frames, handed over by the codec as one sample.
        renderer.processOutputBuffer(
            0L, 0L, null, ByteBuffer.allocate(4096), 0, 0, 1, 1_000_000L, false, false, format,
        )

        // The expected value is the presentation time plus the buffer's length: 4096 bytes ÷ 4
        // bytes per stereo 16-bit frame = 1024 frames; 1024 ÷ 48 000 Hz ≈ 21 333 µs; 1 000 000 +
        // 21 333 = 1 021 333.
        assertEquals(1_021_333L, renderer.silenceInjectionNextTimeUsForTest)
    }
}
