// Stand-in for androidx.media3.exoplayer.drm.DrmSessionManagerProvider (media3 is not served): gives the DRM session
// manager of a media item. toExo() gives the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.drm.DrmSessionManagerProvider that asks a media3 provider.
package androidx.media3.exoplayer.drm;

import androidx.media3.common.MediaItem;

public interface DrmSessionManagerProvider {

  DrmSessionManager get(MediaItem mediaItem);

  /** The ExoPlayer 2.19.1 provider that asks the given media3 one. */
  static com.google.android.exoplayer2.drm.DrmSessionManagerProvider toExo(DrmSessionManagerProvider provider) {
    return mediaItem -> DrmSessionManager.toExo(provider.get(MediaItem.fromExo(mediaItem)));
  }
}
