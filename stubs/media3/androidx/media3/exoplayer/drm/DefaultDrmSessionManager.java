// Stand-in for androidx.media3.exoplayer.drm.DefaultDrmSessionManager (media3 is not served): the DRM session manager
// its Builder makes. It wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.DefaultDrmSessionManager,
// which does the work (DrmSessionManager.toExo() hands that manager itself to a player).
package androidx.media3.exoplayer.drm;

import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import java.util.Map;
import java.util.UUID;

public class DefaultDrmSessionManager implements DrmSessionManager {

  public static final String PLAYREADY_CUSTOM_DATA_KEY =
      com.google.android.exoplayer2.drm.DefaultDrmSessionManager.PLAYREADY_CUSTOM_DATA_KEY;
  public static final int MODE_PLAYBACK = com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MODE_PLAYBACK;
  public static final int MODE_QUERY = com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MODE_QUERY;
  public static final int MODE_DOWNLOAD = com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MODE_DOWNLOAD;
  public static final int MODE_RELEASE = com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MODE_RELEASE;
  public static final long DEFAULT_SESSION_KEEPALIVE_MS =
      com.google.android.exoplayer2.drm.DefaultDrmSessionManager.DEFAULT_SESSION_KEEPALIVE_MS;

  /** Builds a manager; each setting hands on to ExoPlayer 2.19.1's builder. */
  public static final class Builder {
    private final com.google.android.exoplayer2.drm.DefaultDrmSessionManager.Builder exo =
        new com.google.android.exoplayer2.drm.DefaultDrmSessionManager.Builder();

    public Builder setKeyRequestParameters(@Nullable Map<String, String> keyRequestParameters) {
      exo.setKeyRequestParameters(keyRequestParameters);
      return this;
    }

    public Builder setUuidAndExoMediaDrmProvider(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider) {
      exo.setUuidAndExoMediaDrmProvider(uuid, exoMediaDrmProvider.toExo());
      return this;
    }

    public Builder setMultiSession(boolean multiSession) {
      exo.setMultiSession(multiSession);
      return this;
    }

    public Builder setUseDrmSessionsForClearContent(int... useDrmSessionsForClearContentTrackTypes) {
      exo.setUseDrmSessionsForClearContent(useDrmSessionsForClearContentTrackTypes);
      return this;
    }

    public Builder setPlayClearSamplesWithoutKeys(boolean playClearSamplesWithoutKeys) {
      exo.setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys);
      return this;
    }

    public Builder setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      exo.setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.toExo(loadErrorHandlingPolicy));
      return this;
    }

    public Builder setSessionKeepaliveMs(long sessionKeepaliveMs) {
      exo.setSessionKeepaliveMs(sessionKeepaliveMs);
      return this;
    }

    public DefaultDrmSessionManager build(MediaDrmCallback mediaDrmCallback) {
      return new DefaultDrmSessionManager(exo.build(MediaDrmCallback.toExo(mediaDrmCallback)));
    }
  }

  final com.google.android.exoplayer2.drm.DefaultDrmSessionManager exo;

  /** A manager with all its settings given at once; ExoPlayer 2.19.1's builder makes it. */
  public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider, MediaDrmCallback callback,
      Map<String, String> keyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes,
      boolean playClearSamplesWithoutKeys, androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      long sessionKeepaliveMs) {
    this(new Builder()
        .setUuidAndExoMediaDrmProvider(uuid, exoMediaDrmProvider)
        .setKeyRequestParameters(keyRequestParameters)
        .setMultiSession(multiSession)
        .setUseDrmSessionsForClearContent(useDrmSessionsForClearContentTrackTypes)
        .setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys)
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .setSessionKeepaliveMs(sessionKeepaliveMs)
        .build(callback)
        .exo);
  }

  private DefaultDrmSessionManager(com.google.android.exoplayer2.drm.DefaultDrmSessionManager exo) {
    this.exo = exo;
  }

  public void setMode(int mode, @Nullable byte[] offlineLicenseKeySetId) {
    exo.setMode(mode, offlineLicenseKeySetId);
  }

  @Override
  public final void prepare() {
    exo.prepare();
  }

  @Override
  public final void release() {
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
    // Each call wraps the ExoPlayer session in a new object, so two acquisitions of one session
    // give objects that are equal but not identical (==), unlike media3's manager, which hands
    // back the session itself.
    return DrmSession.fromExo(exo.acquireSession(DrmSessionEventListener.EventDispatcher.toExo(eventDispatcher), Format.toExo(format)));
  }

  @Override
  public int getCryptoType(Format format) {
    return exo.getCryptoType(Format.toExo(format));
  }
}
