// Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer (media3 is not served): the platform-codec
// audio renderer. A served ExoPlayer 2.19.1 com.google.android.exoplayer2.audio.MediaCodecAudioRenderer does the work
// over the sink's ExoPlayer sink; it asks this class at the points a subclass overrides (position reset, format
// change, output buffers, disabling, readiness, render), and their super calls hand on to ExoPlayer's own. The
// renderer's state, stream and source reads are ExoPlayer's. 2.19.1 has no enableMayRenderStartOfStream(): its audio
// renderers have no such switch, so a subclass says what that call does.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import java.nio.ByteBuffer;

/**
 * Unlike media3's MediaCodecAudioRenderer, which is a concrete class that can be built directly,
 * this stub is abstract, so it can only be used through a subclass that supplies
 * enableMayRenderStartOfStream().
 */
public abstract class MediaCodecAudioRenderer extends MediaCodecRenderer {

  public static final int STATE_DISABLED = com.google.android.exoplayer2.Renderer.STATE_DISABLED;
  public static final int STATE_ENABLED = com.google.android.exoplayer2.Renderer.STATE_ENABLED;
  public static final int STATE_STARTED = com.google.android.exoplayer2.Renderer.STATE_STARTED;

  private final ExoAudioRenderer exo;
  private final FormatHolder formatHolder;

  public MediaCodecAudioRenderer(Context context, MediaCodecAdapter.Factory codecAdapterFactory,
      MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener, AudioSink audioSink) {
    exo = new ExoAudioRenderer(context, MediaCodecAdapter.Factory.toExo(codecAdapterFactory),
        MediaCodecSelector.toExo(mediaCodecSelector), enableDecoderFallback, eventHandler,
        AudioRendererEventListener.toExo(eventListener), AudioSink.toExo(audioSink));
    formatHolder = FormatHolder.fromExo(exo.exoGetFormatHolder());
  }

  public abstract void enableMayRenderStartOfStream();

  @Override
  public com.google.android.exoplayer2.Renderer exoRenderer() {
    return exo;
  }

  @Override
  public String getName() {
    return exo.getName();
  }

  @Override
  public int getTrackType() {
    return exo.getTrackType();
  }

  public final int getState() {
    return exo.getState();
  }

  /** The ExoPlayer 2.19.1 stream the renderer reads; null while it has none. */
  @Nullable
  public final com.google.android.exoplayer2.source.SampleStream getStream() {
    return exo.getStream();
  }

  public final long getReadingPositionUs() {
    return exo.getReadingPositionUs();
  }

  public boolean isReady() {
    return exo.exoIsReady();
  }

  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    try {
      exo.exoRender(positionUs, elapsedRealtimeUs);
    } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
      throw ExoPlaybackException.fromExo(e);
    }
  }

  protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    try {
      exo.exoOnPositionReset(positionUs, joining);
    } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
      throw ExoPlaybackException.fromExo(e);
    }
  }

  protected void onDisabled() {
    exo.exoOnDisabled();
  }

  @Nullable
  protected DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
    try {
      return DecoderReuseEvaluation.fromExo(exo.exoOnInputFormatChanged(FormatHolder.toExo(formatHolder)));
    } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
      throw ExoPlaybackException.fromExo(e);
    }
  }

  protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, @Nullable MediaCodecAdapter codec,
      @Nullable ByteBuffer buffer, int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs,
      boolean isDecodeOnly, boolean isLastBufferInStream, Format format) throws ExoPlaybackException {
    try {
      return exo.exoProcessOutputBuffer(positionUs, elapsedRealtimeUs, MediaCodecAdapter.toExo(codec), buffer,
          bufferIndex, bufferFlags, sampleCount, bufferPresentationTimeUs, isDecodeOnly, isLastBufferInStream,
          Format.toExo(format));
    } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
      throw ExoPlaybackException.fromExo(e);
    }
  }

  protected final FormatHolder getFormatHolder() {
    // This returns the holder fetched once at construction without clearing it, unlike media3's
    // BaseRenderer, whose getFormatHolder() clears the holder before each return, so a caller here
    // may see a format left from an earlier read.
    return formatHolder;
  }

  protected final Format[] getStreamFormats() {
    com.google.android.exoplayer2.Format[] formats = exo.exoGetStreamFormats();
    Format[] out = new Format[formats.length];
    for (int i = 0; i < formats.length; i++) {
      out[i] = Format.fromExo(formats[i]);
    }
    return out;
  }

  protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int result = exo.exoReadSource(FormatHolder.toExo(formatHolder), buffer, readFlags);
    FormatHolder.refresh(formatHolder);
    return result;
  }

  protected final boolean isSourceReady() {
    return exo.exoIsSourceReady();
  }

  /** ExoPlayer 2.19.1's renderer, asking the media3 one at the points a subclass overrides. */
  private final class ExoAudioRenderer extends com.google.android.exoplayer2.audio.MediaCodecAudioRenderer {

    ExoAudioRenderer(Context context, com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory codecAdapterFactory,
        com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
        @Nullable Handler eventHandler, @Nullable com.google.android.exoplayer2.audio.AudioRendererEventListener eventListener,
        com.google.android.exoplayer2.audio.AudioSink audioSink) {
      super(context, codecAdapterFactory, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener,
          audioSink);
    }

    @Override
    public boolean isReady() {
      return MediaCodecAudioRenderer.this.isReady();
    }

    boolean exoIsReady() {
      return super.isReady();
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws com.google.android.exoplayer2.ExoPlaybackException {
      try {
        MediaCodecAudioRenderer.this.render(positionUs, elapsedRealtimeUs);
      } catch (ExoPlaybackException e) {
        throw ExoPlaybackException.toExo(e);
      }
    }

    void exoRender(long positionUs, long elapsedRealtimeUs) throws com.google.android.exoplayer2.ExoPlaybackException {
      super.render(positionUs, elapsedRealtimeUs);
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining)
        throws com.google.android.exoplayer2.ExoPlaybackException {
      try {
        MediaCodecAudioRenderer.this.onPositionReset(positionUs, joining);
      } catch (ExoPlaybackException e) {
        throw ExoPlaybackException.toExo(e);
      }
    }

    void exoOnPositionReset(long positionUs, boolean joining) throws com.google.android.exoplayer2.ExoPlaybackException {
      super.onPositionReset(positionUs, joining);
    }

    @Override
    protected void onDisabled() {
      MediaCodecAudioRenderer.this.onDisabled();
    }

    void exoOnDisabled() {
      super.onDisabled();
    }

    @Override
    @Nullable
    protected com.google.android.exoplayer2.decoder.DecoderReuseEvaluation onInputFormatChanged(
        com.google.android.exoplayer2.FormatHolder formatHolder) throws com.google.android.exoplayer2.ExoPlaybackException {
      try {
        return DecoderReuseEvaluation.toExo(MediaCodecAudioRenderer.this.onInputFormatChanged(
            FormatHolder.fromExo(formatHolder)));
      } catch (ExoPlaybackException e) {
        throw ExoPlaybackException.toExo(e);
      }
    }

    @Nullable
    com.google.android.exoplayer2.decoder.DecoderReuseEvaluation exoOnInputFormatChanged(
        com.google.android.exoplayer2.FormatHolder formatHolder) throws com.google.android.exoplayer2.ExoPlaybackException {
      return super.onInputFormatChanged(formatHolder);
    }

    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs,
        @Nullable com.google.android.exoplayer2.mediacodec.MediaCodecAdapter codec, @Nullable ByteBuffer buffer,
        int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs, boolean isDecodeOnly,
        boolean isLastBufferInStream, com.google.android.exoplayer2.Format format)
        throws com.google.android.exoplayer2.ExoPlaybackException {
      try {
        return MediaCodecAudioRenderer.this.processOutputBuffer(positionUs, elapsedRealtimeUs,
            MediaCodecAdapter.fromExo(codec), buffer, bufferIndex, bufferFlags, sampleCount, bufferPresentationTimeUs,
            isDecodeOnly, isLastBufferInStream, Format.fromExo(format));
      } catch (ExoPlaybackException e) {
        throw ExoPlaybackException.toExo(e);
      }
    }

    boolean exoProcessOutputBuffer(long positionUs, long elapsedRealtimeUs,
        @Nullable com.google.android.exoplayer2.mediacodec.MediaCodecAdapter codec, @Nullable ByteBuffer buffer,
        int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs, boolean isDecodeOnly,
        boolean isLastBufferInStream, com.google.android.exoplayer2.Format format)
        throws com.google.android.exoplayer2.ExoPlaybackException {
      return super.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferIndex, bufferFlags,
          sampleCount, bufferPresentationTimeUs, isDecodeOnly, isLastBufferInStream, format);
    }

    com.google.android.exoplayer2.FormatHolder exoGetFormatHolder() {
      return getFormatHolder();
    }

    com.google.android.exoplayer2.Format[] exoGetStreamFormats() {
      return getStreamFormats();
    }

    int exoReadSource(com.google.android.exoplayer2.FormatHolder formatHolder,
        com.google.android.exoplayer2.decoder.DecoderInputBuffer buffer, int readFlags) {
      return readSource(formatHolder, buffer, readFlags);
    }

    boolean exoIsSourceReady() {
      return isSourceReady();
    }
  }
}
