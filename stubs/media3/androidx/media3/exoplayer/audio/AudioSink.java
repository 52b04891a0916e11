// Stand-in for androidx.media3.exoplayer.audio.AudioSink (media3 is not served): the audio sink's track
// configuration, as analytics reports it, and the failures of its audio track (seen here through fromExo() from the
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.audio.AudioSink ones). A sink that renderers write to is an
// ExoPlayer 2.19.1 sink under its media3 name (fromExo, toExo); c() is the minified name under which the code asks
// hasPendingData().
package androidx.media3.exoplayer.audio;

public interface AudioSink {

  /** Sets the sink up for a format; ExoPlayer 2.19.1 picks the buffer size. */
  void configure(androidx.media3.common.Format inputFormat, @androidx.annotation.Nullable int[] outputChannels)
      throws ConfigurationException;

  /** Writes a buffer; true when the sink took all of it. */
  boolean handleBuffer(java.nio.ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount)
      throws InitializationException, WriteException;

  /** hasPendingData(): whether the sink has data that it has not played yet. */
  boolean c();

  /** An ExoPlayer 2.19.1 sink under its media3 name; null stays null. */
  @androidx.annotation.Nullable
  static AudioSink fromExo(@androidx.annotation.Nullable com.google.android.exoplayer2.audio.AudioSink exo) {
    return exo == null ? null : new ExoSink(exo);
  }

  /** The ExoPlayer 2.19.1 sink a media3 one is; null stays null. */
  @androidx.annotation.Nullable
  static com.google.android.exoplayer2.audio.AudioSink toExo(@androidx.annotation.Nullable AudioSink sink) {
    return sink == null ? null : ((ExoSink) sink).exo;
  }

  /** An ExoPlayer 2.19.1 sink under its media3 name. */
  final class ExoSink implements AudioSink {
    final com.google.android.exoplayer2.audio.AudioSink exo;

    ExoSink(com.google.android.exoplayer2.audio.AudioSink exo) {
      this.exo = exo;
    }

    @Override
    public void configure(androidx.media3.common.Format inputFormat, @androidx.annotation.Nullable int[] outputChannels)
        throws ConfigurationException {
      try {
        exo.configure(androidx.media3.common.Format.toExo(inputFormat), /* specifiedBufferSize= */ 0, outputChannels);
      } catch (com.google.android.exoplayer2.audio.AudioSink.ConfigurationException e) {
        throw ConfigurationException.fromExo(e);
      }
    }

    @Override
    public boolean handleBuffer(java.nio.ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount)
        throws InitializationException, WriteException {
      try {
        return exo.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount);
      } catch (com.google.android.exoplayer2.audio.AudioSink.InitializationException e) {
        throw InitializationException.fromExo(e);
      } catch (com.google.android.exoplayer2.audio.AudioSink.WriteException e) {
        throw WriteException.fromExo(e);
      }
    }

    @Override
    public boolean c() {
      return exo.hasPendingData();
    }
  }

  /** The sink could not be set up for a format. */
  final class ConfigurationException extends Exception {
    @androidx.annotation.Nullable public final androidx.media3.common.Format format;

    private ConfigurationException(com.google.android.exoplayer2.audio.AudioSink.ConfigurationException exo) {
      super(exo.getMessage(), exo.getCause());
      this.format = androidx.media3.common.Format.fromExo(exo.format);
      setStackTrace(exo.getStackTrace());
    }

    public static ConfigurationException fromExo(com.google.android.exoplayer2.audio.AudioSink.ConfigurationException exo) {
      return new ConfigurationException(exo);
    }
  }

  /** The audio track could not be set up. */
  final class InitializationException extends Exception {
    public final int audioTrackState;
    public final boolean isRecoverable;
    @androidx.annotation.Nullable public final androidx.media3.common.Format format;

    private InitializationException(com.google.android.exoplayer2.audio.AudioSink.InitializationException exo) {
      super(exo.getMessage(), exo.getCause());
      this.audioTrackState = exo.audioTrackState;
      this.isRecoverable = exo.isRecoverable;
      this.format = exo.format == null ? null : androidx.media3.common.Format.fromExo(exo.format);
      setStackTrace(exo.getStackTrace());
    }

    @androidx.annotation.Nullable
    public static InitializationException fromExo(
        @androidx.annotation.Nullable com.google.android.exoplayer2.audio.AudioSink.InitializationException exo) {
      return exo == null ? null : new InitializationException(exo);
    }
  }

  /** Writing to the audio track failed. */
  final class WriteException extends Exception {
    public final int errorCode;
    public final boolean isRecoverable;
    @androidx.annotation.Nullable public final androidx.media3.common.Format format;

    private WriteException(com.google.android.exoplayer2.audio.AudioSink.WriteException exo) {
      super(exo.getMessage(), exo.getCause());
      this.errorCode = exo.errorCode;
      this.isRecoverable = exo.isRecoverable;
      this.format = exo.format == null ? null : androidx.media3.common.Format.fromExo(exo.format);
      setStackTrace(exo.getStackTrace());
    }

    @androidx.annotation.Nullable
    public static WriteException fromExo(@androidx.annotation.Nullable com.google.android.exoplayer2.audio.AudioSink.WriteException exo) {
      return exo == null ? null : new WriteException(exo);
    }
  }

  /** The configuration of an audio track that a sink opened. */
  final class AudioTrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    public AudioTrackConfig(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload,
        int bufferSize) {
      this.encoding = encoding;
      this.sampleRate = sampleRate;
      this.channelConfig = channelConfig;
      this.tunneling = tunneling;
      this.offload = offload;
      this.bufferSize = bufferSize;
    }
  }
}
