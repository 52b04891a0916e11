// Stand-in for androidx.media3.common.PlaybackException (media3 is not served): a playback error, standing for a
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.PlaybackException, whose error codes and names it hands on.
package androidx.media3.common;

import android.os.SystemClock;
import androidx.annotation.Nullable;

public class PlaybackException extends Exception {

  public static final int ERROR_CODE_UNSPECIFIED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_UNSPECIFIED;
  public static final int ERROR_CODE_REMOTE_ERROR = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_REMOTE_ERROR;
  public static final int ERROR_CODE_BEHIND_LIVE_WINDOW = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW;
  public static final int ERROR_CODE_TIMEOUT = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_TIMEOUT;
  public static final int ERROR_CODE_FAILED_RUNTIME_CHECK = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK;
  public static final int ERROR_CODE_IO_UNSPECIFIED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
  public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
  public static final int ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
  public static final int ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
  public static final int ERROR_CODE_IO_BAD_HTTP_STATUS = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS;
  public static final int ERROR_CODE_IO_FILE_NOT_FOUND = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND;
  public static final int ERROR_CODE_IO_NO_PERMISSION = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NO_PERMISSION;
  public static final int ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
  public static final int ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
  public static final int ERROR_CODE_PARSING_CONTAINER_MALFORMED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED;
  public static final int ERROR_CODE_PARSING_MANIFEST_MALFORMED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED;
  public static final int ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
  public static final int ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
  public static final int ERROR_CODE_DECODER_INIT_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODER_INIT_FAILED;
  public static final int ERROR_CODE_DECODER_QUERY_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED;
  public static final int ERROR_CODE_DECODING_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FAILED;
  public static final int ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
  public static final int ERROR_CODE_DECODING_FORMAT_UNSUPPORTED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
  /** Media3's code for a decoder whose resources the platform reclaimed; ExoPlayer 2.19.1 has none, so never raises it. */
  public static final int ERROR_CODE_DECODING_RESOURCES_RECLAIMED = 4006;
  /** Media3's codes for a failed offloaded audio track; ExoPlayer 2.19.1 has none, so never raises them. */
  public static final int ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED = 5003;
  public static final int ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED = 5004;
  public static final int ERROR_CODE_AUDIO_TRACK_INIT_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
  public static final int ERROR_CODE_AUDIO_TRACK_WRITE_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
  public static final int ERROR_CODE_DRM_UNSPECIFIED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED;
  public static final int ERROR_CODE_DRM_SCHEME_UNSUPPORTED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
  public static final int ERROR_CODE_DRM_PROVISIONING_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED;
  public static final int ERROR_CODE_DRM_CONTENT_ERROR = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR;
  public static final int ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
  public static final int ERROR_CODE_DRM_DISALLOWED_OPERATION = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION;
  public static final int ERROR_CODE_DRM_SYSTEM_ERROR = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR;
  public static final int ERROR_CODE_DRM_DEVICE_REVOKED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED;
  public static final int ERROR_CODE_DRM_LICENSE_EXPIRED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED;
  public static final int ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED;
  public static final int ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED = com.google.android.exoplayer2.PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED;

  public final int errorCode;
  public final long timestampMs;
  @Nullable private final com.google.android.exoplayer2.PlaybackException exo;

  public PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
    this(message, cause, errorCode, SystemClock.elapsedRealtime());
  }

  protected PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode, long timestampMs) {
    this(message, cause, errorCode, timestampMs, null);
  }

  /**
   * The extra ExoPlayer argument, which media3's constructors do not take, is kept so toExo can
   * hand back that same ExoPlayer error; the public and four-argument constructors leave it null.
   */
  protected PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode, long timestampMs,
      @Nullable com.google.android.exoplayer2.PlaybackException exo) {
    super(message, cause);
    this.errorCode = errorCode;
    this.timestampMs = timestampMs;
    this.exo = exo;
  }

  /** The media3 error for an ExoPlayer 2.19.1 error; null stays null. */
  @Nullable
  public static PlaybackException fromExo(@Nullable com.google.android.exoplayer2.PlaybackException exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof com.google.android.exoplayer2.ExoPlaybackException) {
      return androidx.media3.exoplayer.ExoPlaybackException.fromExo((com.google.android.exoplayer2.ExoPlaybackException) exo);
    }
    // A plain ExoPlayer error keeps its message, code and timestamp, and its cause goes through
    // causeFromExo, so a cause of one of the ExoPlayer types named there arrives as the media3
    // type.
    return new PlaybackException(exo.getMessage(), causeFromExo(exo.getCause()), exo.errorCode, exo.timestampMs, exo);
  }

  /**
   * The cause of an ExoPlayer 2.19.1 error as the code sees it: ExoPlayer's HTTP, DRM session, decoder, audio track and timeout failures become the
   * media3 exceptions of the same name, with their own causes seen the same way; any other throwable stays as it is.
   */
  @Nullable
  public static Throwable causeFromExo(@Nullable Throwable exo) {
    if (exo == null) {
      return null;
    }
    Throwable media3;
    if (exo instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
      com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException e =
          (com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) exo;
      media3 = new androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException(e.responseCode,
          e.responseMessage, ioCauseFromExo(e), e.headerFields, androidx.media3.datasource.DataSpec.fromExo(e.dataSpec),
          e.responseBody);
    } else if (exo instanceof com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException) {
      com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException e =
          (com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException) exo;
      media3 = new androidx.media3.datasource.HttpDataSource.HttpDataSourceException(e.getMessage(), ioCauseFromExo(e),
          androidx.media3.datasource.DataSpec.fromExo(e.dataSpec), e.type);
    } else if (exo instanceof com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) {
      com.google.android.exoplayer2.drm.DrmSession.DrmSessionException e =
          (com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) exo;
      media3 = new androidx.media3.exoplayer.drm.DrmSession.DrmSessionException(causeFromExo(e.getCause()), e.errorCode);
    } else if (exo instanceof com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException) {
      return androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException.fromExo(
          (com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException) exo);
    } else if (exo instanceof com.google.android.exoplayer2.audio.AudioSink.InitializationException) {
      return androidx.media3.exoplayer.audio.AudioSink.InitializationException.fromExo(
          (com.google.android.exoplayer2.audio.AudioSink.InitializationException) exo);
    } else if (exo instanceof com.google.android.exoplayer2.audio.AudioSink.WriteException) {
      return androidx.media3.exoplayer.audio.AudioSink.WriteException.fromExo(
          (com.google.android.exoplayer2.audio.AudioSink.WriteException) exo);
    } else if (exo instanceof com.google.android.exoplayer2.ExoTimeoutException) {
      return androidx.media3.exoplayer.ExoTimeoutException.fromExo((com.google.android.exoplayer2.ExoTimeoutException) exo);
    } else if (exo instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
      return androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException.fromExo(
          (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) exo);
    } else if (exo instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
      return androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException.fromExo(
          (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) exo);
    } else {
      return exo;
    }
    // Only the HTTP and DRM session cases reach here; their new exceptions take the ExoPlayer
    // stack trace, so a printed trace shows where ExoPlayer threw rather than this method.
    media3.setStackTrace(exo.getStackTrace());
    return media3;
  }

  @Nullable
  private static java.io.IOException ioCauseFromExo(Throwable exo) {
    Throwable cause = exo.getCause() == exo ? null : causeFromExo(exo.getCause());
    // A cause that is not an IOException after conversion is dropped, so the HTTP exception built
    // from it then carries no cause.
    return cause instanceof java.io.IOException ? (java.io.IOException) cause : null;
  }

  /** The ExoPlayer 2.19.1 error this stands for; one raised outside ExoPlayer is made anew. */
  @Nullable
  public static com.google.android.exoplayer2.PlaybackException toExo(@Nullable PlaybackException error) {
    if (error == null) {
      return null;
    }
    if (error.exo != null) {
      return error.exo;
    }
    // The new ExoPlayer error reads the clock itself, so its timestampMs is not this error's, and
    // fields of a subclass are not carried over.
    return new com.google.android.exoplayer2.PlaybackException(error.getMessage(), error.getCause(), error.errorCode);
  }

  /**
   * Names come from ExoPlayer, which has none for ERROR_CODE_DECODING_RESOURCES_RECLAIMED or the
   * two offload codes, so those get ExoPlayer's name for an unknown code instead of their own
   * names as in media3.
   */
  public static String getErrorCodeName(int errorCode) {
    return com.google.android.exoplayer2.PlaybackException.getErrorCodeName(errorCode);
  }

  public final String getErrorCodeName() {
    return getErrorCodeName(errorCode);
  }

  public boolean errorInfoEquals(@Nullable PlaybackException other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    Throwable cause = getCause();
    Throwable otherCause = other.getCause();
    if (cause != null && otherCause != null) {
      if (!java.util.Objects.equals(cause.getMessage(), otherCause.getMessage())
          || !java.util.Objects.equals(cause.getClass(), otherCause.getClass())) {
        return false;
      }
    } else if (cause != null || otherCause != null) {
      return false;
    }
    return errorCode == other.errorCode && java.util.Objects.equals(getMessage(), other.getMessage())
        && timestampMs == other.timestampMs;
  }
}
