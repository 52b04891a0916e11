// Stand-in for androidx.media3.exoplayer.ExoPlaybackException (media3 is not served): a player error, standing
// for a served ExoPlayer 2.19.1 com.google.android.exoplayer2.ExoPlaybackException, whose fields it carries.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import java.io.IOException;

public final class ExoPlaybackException extends PlaybackException {

  public static final int TYPE_SOURCE = com.google.android.exoplayer2.ExoPlaybackException.TYPE_SOURCE;
  public static final int TYPE_RENDERER = com.google.android.exoplayer2.ExoPlaybackException.TYPE_RENDERER;
  public static final int TYPE_UNEXPECTED = com.google.android.exoplayer2.ExoPlaybackException.TYPE_UNEXPECTED;
  public static final int TYPE_REMOTE = com.google.android.exoplayer2.ExoPlaybackException.TYPE_REMOTE;

  public final int type;
  @Nullable public final String rendererName;
  public final int rendererIndex;
  @Nullable public final Format rendererFormat;
  public final int rendererFormatSupport;
  @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;
  private final com.google.android.exoplayer2.ExoPlaybackException exo;

  private ExoPlaybackException(com.google.android.exoplayer2.ExoPlaybackException exo) {
    super(exo.getMessage(), causeFromExo(exo.getCause()), exo.errorCode, exo.timestampMs, exo);
    this.exo = exo;
    this.type = exo.type;
    this.rendererName = exo.rendererName;
    this.rendererIndex = exo.rendererIndex;
    this.rendererFormat = Format.fromExo(exo.rendererFormat);
    this.rendererFormatSupport = exo.rendererFormatSupport;
    this.mediaPeriodId = MediaSource.MediaPeriodId.fromExo(exo.mediaPeriodId);
  }

  /** Wraps an ExoPlayer 2.19.1 error; null stays null. */
  @Nullable
  public static ExoPlaybackException fromExo(@Nullable com.google.android.exoplayer2.ExoPlaybackException exo) {
    return exo == null ? null : new ExoPlaybackException(exo);
  }

  /** The ExoPlayer 2.19.1 error this wraps; null stays null. */
  @Nullable
  public static com.google.android.exoplayer2.ExoPlaybackException toExo(@Nullable ExoPlaybackException value) {
    return value == null ? null : value.exo;
  }

  public static ExoPlaybackException createForSource(IOException cause, int errorCode) {
    return new ExoPlaybackException(com.google.android.exoplayer2.ExoPlaybackException.createForSource(cause, errorCode));
  }

  public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
    return new ExoPlaybackException(com.google.android.exoplayer2.ExoPlaybackException.createForUnexpected(cause, errorCode));
  }

  /**
   * Media3 also offers createForRenderer, which this stub lacks; as the constructor is private, a
   * renderer error reaches this type only through fromExo.
   */
  public static ExoPlaybackException createForRemote(String message) {
    return new ExoPlaybackException(com.google.android.exoplayer2.ExoPlaybackException.createForRemote(message));
  }

  public IOException getSourceException() {
    return exo.getSourceException();
  }

  public Exception getRendererException() {
    return exo.getRendererException();
  }

  public RuntimeException getUnexpectedException() {
    return exo.getUnexpectedException();
  }
}
