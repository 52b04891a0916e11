// Stand-in for androidx.media3.exoplayer.drm.DrmSession (media3 is not served): a DRM session, as the code names it,
// with the exception a session fails with. An ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.DrmSession is seen
// here through fromExo() (toExo() gives it back), and its failure through DrmSessionException.fromExo().
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;
import java.util.Map;
import java.util.UUID;

public interface DrmSession {

  int STATE_RELEASED = com.google.android.exoplayer2.drm.DrmSession.STATE_RELEASED;
  int STATE_ERROR = com.google.android.exoplayer2.drm.DrmSession.STATE_ERROR;
  int STATE_OPENING = com.google.android.exoplayer2.drm.DrmSession.STATE_OPENING;
  int STATE_OPENED = com.google.android.exoplayer2.drm.DrmSession.STATE_OPENED;
  int STATE_OPENED_WITH_KEYS = com.google.android.exoplayer2.drm.DrmSession.STATE_OPENED_WITH_KEYS;

  int getState();

  default boolean playClearSamplesWithoutKeys() {
    return false;
  }

  @Nullable
  DrmSessionException getError();

  UUID getSchemeUuid();

  @Nullable
  Map<String, String> queryKeyStatus();

  @Nullable
  byte[] getOfflineLicenseKeySetId();

  boolean requiresSecureDecoder(String mimeType);

  void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

  void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

  /** An ExoPlayer 2.19.1 session under its media3 name; null stays null. */
  @Nullable
  static DrmSession fromExo(@Nullable com.google.android.exoplayer2.drm.DrmSession exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof Media3Session) {
      return ((Media3Session) exo).session;
    }
    return new ExoSession(exo);
  }

  /** The ExoPlayer 2.19.1 session behind a media3 one (or one that hands on to it); null stays null. */
  @Nullable
  static com.google.android.exoplayer2.drm.DrmSession toExo(@Nullable DrmSession session) {
    if (session == null) {
      return null;
    }
    if (session instanceof ExoSession) {
      return ((ExoSession) session).exo;
    }
    return new Media3Session(session);
  }

  /** Hands a media3 session's calls on to an ExoPlayer 2.19.1 session. */
  final class ExoSession implements DrmSession {
    final com.google.android.exoplayer2.drm.DrmSession exo;

    ExoSession(com.google.android.exoplayer2.drm.DrmSession exo) {
      this.exo = exo;
    }

    @Override
    public int getState() {
      return exo.getState();
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
      return exo.playClearSamplesWithoutKeys();
    }

    @Nullable
    @Override
    public DrmSessionException getError() {
      return DrmSessionException.fromExo(exo.getError());
    }

    @Override
    public UUID getSchemeUuid() {
      return exo.getSchemeUuid();
    }

    @Nullable
    @Override
    public Map<String, String> queryKeyStatus() {
      return exo.queryKeyStatus();
    }

    @Nullable
    @Override
    public byte[] getOfflineLicenseKeySetId() {
      return exo.getOfflineLicenseKeySetId();
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
      return exo.requiresSecureDecoder(mimeType);
    }

    @Override
    public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
      exo.acquire(DrmSessionEventListener.EventDispatcher.toExo(eventDispatcher));
    }

    @Override
    public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
      exo.release(DrmSessionEventListener.EventDispatcher.toExo(eventDispatcher));
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof ExoSession && exo == ((ExoSession) o).exo;
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(exo);
    }
  }

  /** An ExoPlayer 2.19.1 session that hands its calls on to a media3 one. */
  final class Media3Session implements com.google.android.exoplayer2.drm.DrmSession {
    final DrmSession session;

    Media3Session(DrmSession session) {
      this.session = session;
    }

    @Override
    public int getState() {
      return session.getState();
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
      return session.playClearSamplesWithoutKeys();
    }

    @Nullable
    @Override
    public com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getError() {
      androidx.media3.exoplayer.drm.DrmSession.DrmSessionException error = session.getError();
      return error == null ? null
          : new com.google.android.exoplayer2.drm.DrmSession.DrmSessionException(error.getCause(), error.errorCode);
    }

    @Override
    public UUID getSchemeUuid() {
      return session.getSchemeUuid();
    }

    @Nullable
    @Override
    public com.google.android.exoplayer2.decoder.CryptoConfig getCryptoConfig() {
      // The media3 sessions the code makes are ExoPlayer sessions underneath; one made otherwise has no crypto.
      return null;
    }

    @Nullable
    @Override
    public Map<String, String> queryKeyStatus() {
      return session.queryKeyStatus();
    }

    @Nullable
    @Override
    public byte[] getOfflineLicenseKeySetId() {
      return session.getOfflineLicenseKeySetId();
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
      return session.requiresSecureDecoder(mimeType);
    }

    @Override
    public void acquire(@Nullable com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventDispatcher) {
      session.acquire(DrmSessionEventListener.EventDispatcher.fromExo(eventDispatcher));
    }

    @Override
    public void release(@Nullable com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventDispatcher) {
      session.release(DrmSessionEventListener.EventDispatcher.fromExo(eventDispatcher));
    }
  }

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
