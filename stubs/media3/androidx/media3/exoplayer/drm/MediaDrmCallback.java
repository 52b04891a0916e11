// Stand-in for androidx.media3.exoplayer.drm.MediaDrmCallback (media3 is not served): executes a DRM scheme's key and
// provisioning requests. toExo() gives the served ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.MediaDrmCallback
// that hands its requests on to a media3 callback.
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public interface MediaDrmCallback {

  byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;

  byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;

  /** The ExoPlayer 2.19.1 callback that hands its requests on to the given media3 one. */
  static com.google.android.exoplayer2.drm.MediaDrmCallback toExo(MediaDrmCallback callback) {
    if (callback instanceof HttpMediaDrmCallback) {
      return ((HttpMediaDrmCallback) callback).exo;
    }
    return new com.google.android.exoplayer2.drm.MediaDrmCallback() {
      @Override
      public byte[] executeProvisionRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest request)
          throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
        try {
          return callback.executeProvisionRequest(uuid, ExoMediaDrm.ProvisionRequest.fromExo(request));
        } catch (MediaDrmCallbackException e) {
          throw MediaDrmCallbackException.toExo(e);
        }
      }

      @Override
      public byte[] executeKeyRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest request)
          throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
        try {
          return callback.executeKeyRequest(uuid, ExoMediaDrm.KeyRequest.fromExo(request));
        } catch (MediaDrmCallbackException e) {
          throw MediaDrmCallbackException.toExo(e);
        }
      }
    };
  }
}
