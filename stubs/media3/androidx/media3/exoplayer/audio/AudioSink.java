// Stand-in for androidx.media3.exoplayer.audio.AudioSink (media3 is not served): the audio sink's track
// configuration, as analytics reports it, and the failures of its audio track (seen here through fromExo() from the
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.audio.AudioSink ones).
package androidx.media3.exoplayer.audio;

public interface AudioSink {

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
