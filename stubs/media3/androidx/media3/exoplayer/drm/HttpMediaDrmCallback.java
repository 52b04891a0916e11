// Stand-in for androidx.media3.exoplayer.drm.HttpMediaDrmCallback (media3 is not served): executes DRM requests over
// HTTP. The served ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.HttpMediaDrmCallback does the work, reading
// through the media3 data sources the given factory makes.
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;
import java.util.UUID;

/**
 * Executes key and provisioning requests through an ExoPlayer 2.19.1 HttpMediaDrmCallback,
 * converting each request and rethrowing its failure as the media3 MediaDrmCallbackException; data
 * sources come from the given factory.
 */
public final class HttpMediaDrmCallback implements MediaDrmCallback {

  final com.google.android.exoplayer2.drm.HttpMediaDrmCallback exo;

  public HttpMediaDrmCallback(@Nullable String defaultLicenseUrl, DataSource.Factory dataSourceFactory) {
    this(defaultLicenseUrl, false, dataSourceFactory);
  }

  public HttpMediaDrmCallback(@Nullable String defaultLicenseUrl, boolean forceDefaultLicenseUrl,
      DataSource.Factory dataSourceFactory) {
    exo = new com.google.android.exoplayer2.drm.HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl,
        () -> DataSource.toExo(dataSourceFactory.createDataSource()));
  }

  public void setKeyRequestProperty(String name, String value) {
    exo.setKeyRequestProperty(name, value);
  }

  public void clearKeyRequestProperty(String name) {
    exo.clearKeyRequestProperty(name);
  }

  public void clearAllKeyRequestProperties() {
    exo.clearAllKeyRequestProperties();
  }

  @Override
  public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
    try {
      return exo.executeProvisionRequest(uuid, ExoMediaDrm.ProvisionRequest.toExo(request));
    } catch (com.google.android.exoplayer2.drm.MediaDrmCallbackException e) {
      throw MediaDrmCallbackException.fromExo(e);
    }
  }

  @Override
  public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
    try {
      return exo.executeKeyRequest(uuid, ExoMediaDrm.KeyRequest.toExo(request));
    } catch (com.google.android.exoplayer2.drm.MediaDrmCallbackException e) {
      throw MediaDrmCallbackException.fromExo(e);
    }
  }
}
