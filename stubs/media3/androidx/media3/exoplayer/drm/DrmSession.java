// Stand-in for androidx.media3.exoplayer.drm.DrmSession (media3 is not served): a DRM session, as the code names it,
// with the exception a session fails with. An ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.DrmSession failure
// is seen here through DrmSessionException.fromExo().
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;

public interface DrmSession {

  /** A DRM session failed; errorCode is one of PlaybackException's ERROR_CODE_DRM_* values. */
  class DrmSessionException extends java.io.IOException {
    public final int errorCode;

    public DrmSessionException(Throwable cause, int errorCode) {
      super(cause);
      this.errorCode = errorCode;
    }

    /** The same failure as an ExoPlayer 2.19.1 session's; null stays null. */
    @Nullable
    public static DrmSessionException fromExo(@Nullable com.google.android.exoplayer2.drm.DrmSession.DrmSessionException exo) {
      return exo == null ? null : new DrmSessionException(exo.getCause(), exo.errorCode);
    }
  }
}
