// Stand-in for androidx.media3.exoplayer.drm.DrmSessionManager (media3 is not served): hands out the DRM sessions of
// the formats a player plays. The players are ExoPlayer 2.19.1 ones: toExo() gives an ExoPlayer
// com.google.android.exoplayer2.drm.DrmSessionManager that hands on to a media3 manager (or the ExoPlayer manager
// behind one, as DefaultDrmSessionManager is), and fromExo() shows an ExoPlayer manager under its media3 name.
package androidx.media3.exoplayer.drm;

import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;

public interface DrmSessionManager {

  /** A manager for content without DRM: it supports no protected format. */
  DrmSessionManager DRM_UNSUPPORTED = fromExo(com.google.android.exoplayer2.drm.DrmSessionManager.DRM_UNSUPPORTED);

  /** A session acquired ahead of its use; released when no longer needed. */
  interface DrmSessionReference {
    DrmSessionReference EMPTY = () -> {};

    void release();
  }

  default void prepare() {}

  default void release() {}

  void setPlayer(Looper playbackLooper, PlayerId playerId);

  default DrmSessionReference preacquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
    return DrmSessionReference.EMPTY;
  }

  @Nullable
  DrmSession acquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

  int getCryptoType(Format format);

  /** An ExoPlayer 2.19.1 manager under its media3 name; null stays null. */
  @Nullable
  static DrmSessionManager fromExo(@Nullable com.google.android.exoplayer2.drm.DrmSessionManager exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof Media3Manager) {
      return ((Media3Manager) exo).manager;
    }
    return new ExoManager(exo);
  }

  /** The ExoPlayer 2.19.1 manager for a media3 one; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.drm.DrmSessionManager toExo(@Nullable DrmSessionManager manager) {
    if (manager == null) {
      return null;
    }
    if (manager instanceof ExoManager) {
      return ((ExoManager) manager).exo;
    }
    if (manager instanceof DefaultDrmSessionManager) {
      return ((DefaultDrmSessionManager) manager).exo;
    }
    return new Media3Manager(manager);
  }

  /** Hands a media3 manager's calls on to an ExoPlayer 2.19.1 manager. */
  final class ExoManager implements DrmSessionManager {
    final com.google.android.exoplayer2.drm.DrmSessionManager exo;

    ExoManager(com.google.android.exoplayer2.drm.DrmSessionManager exo) {
      this.exo = exo;
    }

    @Override
    public void prepare() {
      exo.prepare();
    }

    @Override
    public void release() {
      exo.release();
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
      exo.setPlayer(playbackLooper, PlayerId.toExo(playerId));
    }

    @Override
    public DrmSessionReference preacquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
      return exo.preacquireSession(DrmSessionEventListener.EventDispatcher.toExo(eventDispatcher), Format.toExo(format))::release;
    }

    @Nullable
    @Override
    public DrmSession acquireSession(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
      return DrmSession.fromExo(exo.acquireSession(DrmSessionEventListener.EventDispatcher.toExo(eventDispatcher), Format.toExo(format)));
    }

    @Override
    public int getCryptoType(Format format) {
      return exo.getCryptoType(Format.toExo(format));
    }
  }

  /** An ExoPlayer 2.19.1 manager that hands its calls on to a media3 one. */
  final class Media3Manager implements com.google.android.exoplayer2.drm.DrmSessionManager {
    final DrmSessionManager manager;

    Media3Manager(DrmSessionManager manager) {
      this.manager = manager;
    }

    @Override
    public void prepare() {
      manager.prepare();
    }

    @Override
    public void release() {
      manager.release();
    }

    @Override
    public void setPlayer(Looper playbackLooper, com.google.android.exoplayer2.analytics.PlayerId playerId) {
      manager.setPlayer(playbackLooper, PlayerId.fromExo(playerId));
    }

    @Override
    public com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference preacquireSession(
        @Nullable com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventDispatcher,
        com.google.android.exoplayer2.Format format) {
      return manager.preacquireSession(DrmSessionEventListener.EventDispatcher.fromExo(eventDispatcher), Format.fromExo(format))::release;
    }

    @Nullable
    @Override
    public com.google.android.exoplayer2.drm.DrmSession acquireSession(
        @Nullable com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventDispatcher,
        com.google.android.exoplayer2.Format format) {
      return DrmSession.toExo(manager.acquireSession(DrmSessionEventListener.EventDispatcher.fromExo(eventDispatcher), Format.fromExo(format)));
    }

    @Override
    public int getCryptoType(com.google.android.exoplayer2.Format format) {
      return manager.getCryptoType(Format.fromExo(format));
    }
  }
}
