/*
 * Extends Media3's MediaCodec audio renderer so that, while the base renderer is not ready, 20 ms
 * chunks of zero-valued 16-bit PCM are written straight to the audio sink. One timestamp,
 * silenceInjectionNextTimeUs, is seeded from a peeked sample or the reading position. It is
 * advanced by each accepted silence chunk and moved past each decoded buffer the sink takes, and
 * it is cleared on seek or disable. isReady() and render() both trigger injection. While silence
 * is sustained, render() calls the base render at most once per 10 ms of elapsed realtime, and not
 * at all while a refused chunk is still pending.
 */
package com.evtetec.dmp.renderers;

import static com.evtetec.dmp.internal.logcat.LogcatExtKt.logcatD;
import static com.evtetec.dmp.internal.logcat.LogcatExtKt.logcatI;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Subclass of {@link MediaCodecAudioRenderer} that injects silence buffers into the audio sink
 * when {@link #isReady()} is called while the base renderer is not ready yet, and limits codec
 * work while that silence is being sustained.
 */
@UnstableApi
public class SmoothSwitchAudioRenderer extends MediaCodecAudioRenderer {
  private static final String TAG = "SmoothSwitchAudioRenderer";
  /**
   * Length of each silence chunk: 20,000 µs is 960 frames at 48 kHz or 882 at 44.1 kHz.
   */
  private static final long SILENCE_CHUNK_DURATION_US = 20_000L;
  /**
   * Used when a format leaves the sample rate unset; DEFAULT_CHANNEL_COUNT does the same for
   * channel count.
   */
  private static final int DEFAULT_SAMPLE_RATE_HZ = 48_000;
  private static final int DEFAULT_CHANNEL_COUNT = 2;
  /**
   * Minimum elapsed realtime between base render calls while silence is being sustained.
   */
  private static final long CODEC_PROGRESS_INTERVAL_US = 10_000L;

  /**
   * Reused for each sample peek that seeds the silence timeline.
   */
  private final DecoderInputBuffer peekSampleBuffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED);
  /**
   * The same sink given to the base class, kept here so silence can be configured and written on
   * it directly.
   */
  private final AudioSink dmpAudioSink;
  /**
   * Presentation time for the next silence chunk; C.TIME_UNSET means not yet seeded, and injection
   * does nothing until seeding succeeds.
   */
  private long silenceInjectionNextTimeUs;
  /**
   * Direct buffer reused across chunks and reallocated only when a larger chunk is needed. It is
   * never written to, so its bytes stay at the zeros allocateDirect fills in.
   */
  private ByteBuffer silenceBuffer;
  /**
   * Frame count of the chunk now in silenceBuffer, kept so a pending buffer is retried with the
   * same count.
   */
  private int silenceFrameCount;
  /** True while the sink has not taken the whole silence buffer from the last write. */
  private boolean silencePending;
  /**
   * Elapsed realtime of the last base render call; C.TIME_UNSET lets the next throttled render run
   * at once.
   */
  private long lastCodecProgressElapsedRealtimeUs;

  /**
   * @see MediaCodecAudioRenderer#MediaCodecAudioRenderer(Context,
   * MediaCodecAdapter.Factory, MediaCodecSelector, boolean, Handler,
   * AudioRendererEventListener, AudioSink)
   */
  public SmoothSwitchAudioRenderer(Context context, MediaCodecAdapter.Factory codecAdapterFactory,
      MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener, AudioSink dmpAudioSink) {
    super(
        context,
        codecAdapterFactory,
        mediaCodecSelector,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        dmpAudioSink
    );
    this.dmpAudioSink = dmpAudioSink;
    silenceInjectionNextTimeUs = C.TIME_UNSET;
    lastCodecProgressElapsedRealtimeUs = C.TIME_UNSET;
  }

  // Ensure sink is configured so writes can succeed
  private void ensureSinkConfiguredForSilence(Format format) {
    var pcmFormat = createPcmFormatForSilence(format);
    if (pcmFormat == null) {
      return;
    }
    // A configuration failure is only logged and the caller carries on; a later handleBuffer that
    // fails is caught where it is written.
    try {
      dmpAudioSink.configure(pcmFormat, null);
    } catch (AudioSink.ConfigurationException e) {
      logcatD(TAG, e, () -> "Could not configure sink for silence: " + e.getMessage());
    }
  }

  // Create a PCM format matching the stream's audio parameters for silence injection
  private static @Nullable Format createPcmFormatForSilence(Format format) {
    // With both fields unset, the result is raw 16-bit PCM at 48,000 Hz in 2 channels; each field
    // falls back on its own.
    var sr = format.sampleRate;
    if (sr == Format.NO_VALUE) {
      sr = DEFAULT_SAMPLE_RATE_HZ;
    }
    var ch = format.channelCount;
    if (ch == Format.NO_VALUE) {
      ch = DEFAULT_CHANNEL_COUNT;
    }
    return new Format.Builder()
        .setSampleMimeType(MimeTypes.AUDIO_RAW)
        .setPcmEncoding(C.ENCODING_PCM_16BIT)
        .setSampleRate(sr)
        .setChannelCount(ch)
        .build();
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining)
      throws ExoPlaybackException {
    super.onPositionReset(positionUs, joining);
    // Clearing the timeline makes the next injection re-seed from the new position instead of
    // continuing from the old timestamp.
    resetSilenceInjectionTimeline();
  }

  @Override
  public DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder)
      throws ExoPlaybackException {
    var evaluation = super.onInputFormatChanged(formatHolder);
    Format f = formatHolder.format;
    // After the base class has handled the change, the sink is configured for raw 16-bit PCM at
    // the new format's rate and channel count; a null format skips this.
    if (f != null) {
      ensureSinkConfiguredForSilence(f);
    }
    return evaluation;
  }

  @Override
  public boolean processOutputBuffer(
      long positionUs,
      long elapsedRealtimeUs,
      @Nullable MediaCodecAdapter codec,
      @Nullable ByteBuffer buffer,
      int bufferIndex,
      int bufferFlags,
      int sampleCount,
      long bufferPresentationTimeUs,
      boolean isDecodeOnly,
      boolean isLastBufferInStream,
      Format format)
      throws ExoPlaybackException {
    var result =
        super.processOutputBuffer(
            positionUs,
            elapsedRealtimeUs,
            codec,
            buffer,
            bufferIndex,
            bufferFlags,
            sampleCount,
            bufferPresentationTimeUs,
            isDecodeOnly,
            isLastBufferInStream,
            format);
    // After each buffer the sink takes, silence resumes right after its end: 1024 frames at 48 kHz
    // at 1,000,000 µs gives 1,021,333 µs. sampleCount counts access units (1 for a decoded buffer),
    // so the frames are counted from the buffer's 16-bit PCM bytes.
    if (result && !isDecodeOnly && buffer != null) {
      var sr = getSampleRateHz(format);
      var ch = (format != null && format.channelCount != Format.NO_VALUE) ? format.channelCount : DEFAULT_CHANNEL_COUNT;
      // Bytes divided by two per channel gives frames: 8192 bytes at 6 channels is 682 frames,
      // with integer division dropping the remainder.
      var frameDurUs = framesToDurationUs(buffer.limit() / (ch * 2), sr);
      silenceInjectionNextTimeUs = bufferPresentationTimeUs + frameDurUs;
    }
    return result;
  }

  private static int getSampleRateHz(Format format) {
    if (format != null && format.sampleRate != Format.NO_VALUE) {
      return format.sampleRate;
    }
    return DEFAULT_SAMPLE_RATE_HZ;
  }

  @SuppressWarnings("NewApi")
  private static long framesToDurationUs(int frameCount, int frameRate) {
    // The product is a long because C.MICROS_PER_SECOND is long, and the division truncates: 1024
    // frames at 44,100 Hz gives 23,219 µs.
    return ((long) frameCount * C.MICROS_PER_SECOND) / frameRate;
  }

  private void resetSilenceInjectionTimeline() {
    // Both timestamps return to C.TIME_UNSET, so the next injection re-seeds and the next
    // throttled render runs at once; dropping the buffer also drops any pending chunk.
    silenceInjectionNextTimeUs = C.TIME_UNSET;
    silenceBuffer = null;
    silenceFrameCount = 0;
    silencePending = false;
    lastCodecProgressElapsedRealtimeUs = C.TIME_UNSET;
  }

  @Override
  public void enableMayRenderStartOfStream() {
  }

  @Override
  public void onDisabled() {
    // Cleared before super so no pending silence outlives the disable.
    resetSilenceInjectionTimeline();
    super.onDisabled();
  }

  /**
   * @return {@inheritDoc}. If the base renderer is not ready, silence buffers are injected into
   * the audio sink before readiness is checked again.
   */
  @Override
  public boolean isReady() {
    if (super.isReady()) {
      return true;
    }

    // Injection errors are logged and swallowed so that isReady() still answers from the second
    // base check.
    try {
      logcatI(TAG, (Throwable) null, () -> "trying Silence injection from isReady()");
      maybeInjectSilence();

    } catch (ExoPlaybackException e) {
      logcatD(TAG, e, () -> "Silence injection failed in isReady: " + e.getMessage());
    }

    // Only this second base check decides the result; injecting silence never makes this method
    // return true by itself.
    var result = super.isReady();
    if (result) {
      logcatI(TAG, (Throwable) null, () -> "isReady() == true after silence injection");
    } else {

      logcatI(TAG, (Throwable) null, () -> notReadyDiagnosticsMessage(this));
    }

    return result;
  }

  private void maybeInjectSilence() throws ExoPlaybackException {
    // Only an enabled or started renderer injects; in any other state nothing is seeded or
    // written.
    if (getState() != MediaCodecAudioRenderer.STATE_ENABLED && getState() != MediaCodecAudioRenderer.STATE_STARTED) {
      return;
    }
    // Seed the target timestamp (once). If no sample can be peeked, fall back to reading position.
    seedSilenceInjectionTimelineIfNeeded();
    // Bail if we still don't have a target timestamp
    if (silenceInjectionNextTimeUs == C.TIME_UNSET) {
      return;
    }
    int sr;
    int ch;
    Format out[] = getStreamFormats();
    // The sink is configured from the first stream format on every call, before each write.
    if (out.length > 0) {
      ensureSinkConfiguredForSilence(out[0]);
    }
    // The stream's channel count is used only when its sample rate is also known; otherwise both
    // fall back to 48 kHz stereo.
    if (out.length > 0 && out[0].sampleRate != Format.NO_VALUE) {
      sr = out[0].sampleRate;
      ch = (out[0].channelCount != Format.NO_VALUE) ? out[0].channelCount : DEFAULT_CHANNEL_COUNT;
    } else {
      sr = DEFAULT_SAMPLE_RATE_HZ;
      ch = DEFAULT_CHANNEL_COUNT;
    }

    // At 48 kHz: 48,000 × 20,000 / 1,000,000 = 960 frames.
    int frames = (int) (sr * SILENCE_CHUNK_DURATION_US / C.MICROS_PER_SECOND);
    if (frames <= 0) {
      return;
    }
    var bytesPerFrame = ch * 2; // 16-bit PCM
    // 960 frames × 4 bytes in stereo = 3,840 bytes.
    var neededBytes = frames * bytesPerFrame;

    // A buffer the sink has not fully taken is offered again as it is.
    if (!silencePending) {
      // A larger chunk than before reallocates; a smaller one reuses the buffer with a lower
      // limit.
      if (silenceBuffer == null || silenceBuffer.capacity() < neededBytes) {
        silenceBuffer = ByteBuffer.allocateDirect(neededBytes).order(ByteOrder.LITTLE_ENDIAN);
      }
      // clear() rewinds to position 0 so the sink reads the chunk from its start.
      silenceBuffer.clear();
      silenceBuffer.limit(neededBytes);
      silenceFrameCount = frames;
    }

    // Copied to a local so the log shows the time of this write even after the field advances.
    var presentationTimeUs = silenceInjectionNextTimeUs;
    try {
      // If the sink accepts the buffer, advance the timestamp
      var accepted = dmpAudioSink.handleBuffer(
          silenceBuffer,
          presentationTimeUs,
          silenceFrameCount);
      // A refused or partly taken chunk stays pending and is offered again with the same timestamp
      // and frame count.
      silencePending = !accepted;
      if (accepted) {
        var sr1 = sr;
        var f = silenceFrameCount;
        // Advances by the chunk length: 960 frames at 48 kHz moves the timestamp on by 20,000 µs.
        var durationUs = framesToDurationUs(f, sr1);
        silenceInjectionNextTimeUs += durationUs;

        logcatI(TAG, (Throwable) null, () -> "Injected silence: presentationTimeUs=" + presentationTimeUs + " frames=" + silenceFrameCount);
      }
    } catch (AudioSink.InitializationException | AudioSink.WriteException e) {
      // When handleBuffer throws, silencePending keeps its earlier value because the assignment
      // above is never reached.
      logcatD(TAG, e, () -> "Silence injection failed: " + e.getMessage());
    }
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    // A pending chunk blocks all base rendering. It is retried first, and while the sink still
    // refuses it this call returns without calling super.render().
    if (silencePending) {
      maybeInjectSilence();
      if (silencePending) {
        return;
      }
    }
    // Silence is written on every call here, but the base render runs only when the throttle
    // interval has passed.
    if (shouldSustainSilenceWithoutHeavyCodecWork()) {
      maybeInjectSilence();
      // With the last progress at 1,000,000 µs, a call at 1,008,000 is skipped and one at
      // 1,010,000 runs super.render().
      if (shouldProgressCodecLoad(elapsedRealtimeUs)) {
        lastCodecProgressElapsedRealtimeUs = elapsedRealtimeUs;
        super.render(positionUs, elapsedRealtimeUs);
      } else {
        var elapsedSinceLastProgressUs = elapsedRealtimeUs - lastCodecProgressElapsedRealtimeUs;
        logcatI(TAG, (Throwable) null, () -> "Skipped super.render(): sustaining silence elapsedSinceLastCodecProgressUs=" + elapsedSinceLastProgressUs);
      }
      return;
    }

    // The normal path records the time too, so throttling that starts later measures from the last
    // real render.
    lastCodecProgressElapsedRealtimeUs = elapsedRealtimeUs;
    super.render(positionUs, elapsedRealtimeUs);
  }

  private void seedSilenceInjectionTimelineIfNeeded() throws ExoPlaybackException {
    // Seeds once per timeline; after a reset it seeds again.
    if (silenceInjectionNextTimeUs != C.TIME_UNSET) {
      return;
    }

    if (getStream() != null) {
      peekSampleBuffer.clear();
      final var sampleResult = readSource(
          getFormatHolder(),
          peekSampleBuffer,
          /* readFlags= */ 5);
      // The peeked time is used only when a sample buffer was read, it is not end of stream, and
      // its time is not C.TIME_END_OF_SOURCE.
      if (sampleResult == C.RESULT_BUFFER_READ
          && !peekSampleBuffer.isEndOfStream()
          && peekSampleBuffer.timeUs != C.TIME_END_OF_SOURCE) {
        silenceInjectionNextTimeUs = peekSampleBuffer.timeUs;
        return;
      }
    }

    // Falls back to the reading position; if that is C.TIME_END_OF_SOURCE the timeline stays unset
    // and no silence is injected.
    var readingPositionUs = getReadingPositionUs();
    if (readingPositionUs != C.TIME_END_OF_SOURCE) {
      silenceInjectionNextTimeUs = readingPositionUs;
    }
  }

  private boolean shouldSustainSilenceWithoutHeavyCodecWork() throws ExoPlaybackException {
    var isActive = getState() == MediaCodecAudioRenderer.STATE_ENABLED || getState() == MediaCodecAudioRenderer.STATE_STARTED;
    if (!isActive) {
      return false;
    }

    // Silence is sustained only when the base renderer is not ready and the sink's c() returns
    // false.
    if (super.isReady() || dmpAudioSink.c()) {
      return false;
    }

    // Seeding here can read from the stream, so this check has the same side effect as the seeding
    // inside injection.
    seedSilenceInjectionTimelineIfNeeded();
    return silenceInjectionNextTimeUs != C.TIME_UNSET;
  }

  /**
   * True on the first throttled call, or once at least CODEC_PROGRESS_INTERVAL_US of elapsed
   * realtime has passed since the last base render.
   */
  private boolean shouldProgressCodecLoad(long elapsedRealtimeUs) {
    if (lastCodecProgressElapsedRealtimeUs == C.TIME_UNSET) {
      return true;
    }

    var elapsedSinceLastProgressUs = elapsedRealtimeUs - lastCodecProgressElapsedRealtimeUs;
    return elapsedSinceLastProgressUs >= CODEC_PROGRESS_INTERVAL_US;
  }

  private static String notReadyDiagnosticsMessage(SmoothSwitchAudioRenderer renderer) {
    // Called only inside the logging lambda in isReady(), so the text is built only when that
    // lambda is evaluated.
    return "isReady=false hasPendingData=false codecReady=false sourceReady=" + renderer.isSourceReady() + " silenceInjectionNextTimeUs=" + renderer.silenceInjectionNextTimeUs;
  }

  @VisibleForTesting
  public void setSilenceInjectionNextTimeUsForTest(long timeUs) {
    silenceInjectionNextTimeUs = timeUs;
  }

  @VisibleForTesting
  public long getSilenceInjectionNextTimeUsForTest() {
    return silenceInjectionNextTimeUs;
  }

  @VisibleForTesting
  public void maybeInjectSilenceForTest() throws ExoPlaybackException {
    maybeInjectSilence();
  }
}
