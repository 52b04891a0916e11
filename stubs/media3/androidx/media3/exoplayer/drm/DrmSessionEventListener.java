// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener (media3 is not served): is told of DRM session
// events; its EventDispatcher wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher and hands on to it.
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Receives DRM session events under media3 names while ExoPlayer 2.19.1 does the work: toExo
 * adapts a media3 listener into an ExoPlayer one, turning each period id with
 * MediaPeriodId.fromExo, and EventDispatcher wraps an ExoPlayer dispatcher, so each dispatch call
 * and each added listener goes to that dispatcher, which tells the listeners.
 */
public interface DrmSessionEventListener {

  default void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state) {}

  default void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  default void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {}

  default void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  default void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  default void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {}

  /** The ExoPlayer 2.19.1 listener that tells a media3 one. */
  static com.google.android.exoplayer2.drm.DrmSessionEventListener toExo(DrmSessionEventListener listener) {
    return new com.google.android.exoplayer2.drm.DrmSessionEventListener() {
      @Override
      public void onDrmSessionAcquired(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId, int state) {
        listener.onDrmSessionAcquired(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId), state);
      }

      @Override
      public void onDrmKeysLoaded(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        listener.onDrmKeysLoaded(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId));
      }

      @Override
      public void onDrmSessionManagerError(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        listener.onDrmSessionManagerError(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId), error);
      }

      @Override
      public void onDrmKeysRestored(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        listener.onDrmKeysRestored(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId));
      }

      @Override
      public void onDrmKeysRemoved(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        listener.onDrmKeysRemoved(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId));
      }

      @Override
      public void onDrmSessionReleased(int windowIndex,
          @Nullable com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        listener.onDrmSessionReleased(windowIndex, MediaSource.MediaPeriodId.fromExo(mediaPeriodId));
      }
    };
  }

  /** Tells the listeners added to it of DRM session events, for one window and period. */
  final class EventDispatcher {
    public final int windowIndex;
    @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;
    private final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher exo;

    public EventDispatcher() {
      this(new com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher());
    }

    private EventDispatcher(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher exo) {
      this.exo = exo;
      this.windowIndex = exo.windowIndex;
      this.mediaPeriodId = MediaSource.MediaPeriodId.fromExo(exo.mediaPeriodId);
    }

    /** Wraps an ExoPlayer 2.19.1 dispatcher; null stays null. */
    @Nullable
    public static EventDispatcher fromExo(@Nullable com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher exo) {
      return exo == null ? null : new EventDispatcher(exo);
    }

    /** The ExoPlayer 2.19.1 dispatcher this wraps; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher toExo(@Nullable EventDispatcher dispatcher) {
      return dispatcher == null ? null : dispatcher.exo;
    }

    public EventDispatcher withParameters(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
      return new EventDispatcher(exo.withParameters(windowIndex, MediaSource.MediaPeriodId.toExo(mediaPeriodId)));
    }

    /**
     * Each call wraps the listener in a new adapter, and this stub offers no removeEventListener,
     * unlike media3, whose dispatcher can remove a listener it was given.
     */
    public void addEventListener(android.os.Handler handler, DrmSessionEventListener eventListener) {
      exo.addEventListener(handler, DrmSessionEventListener.toExo(eventListener));
    }

    public void drmSessionAcquired(int state) {
      exo.drmSessionAcquired(state);
    }

    public void drmKeysLoaded() {
      exo.drmKeysLoaded();
    }

    public void drmSessionManagerError(Exception error) {
      exo.drmSessionManagerError(error);
    }

    public void drmKeysRestored() {
      exo.drmKeysRestored();
    }

    public void drmKeysRemoved() {
      exo.drmKeysRemoved();
    }

    public void drmSessionReleased() {
      exo.drmSessionReleased();
    }
  }
}
