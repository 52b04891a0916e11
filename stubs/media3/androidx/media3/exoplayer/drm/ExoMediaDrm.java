// Stand-in for androidx.media3.exoplayer.drm.ExoMediaDrm (media3 is not served): the code names its provider and the
// key and provisioning requests a DRM callback executes. Each wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.drm.ExoMediaDrm counterpart and hands on to it.
package androidx.media3.exoplayer.drm;

import androidx.annotation.Nullable;

public interface ExoMediaDrm {

  /** Gives the media DRM of a scheme; the one ExoPlayer 2.19.1 uses is behind toExo(). */
  interface Provider {
    /** The ExoPlayer 2.19.1 provider this stands for. */
    com.google.android.exoplayer2.drm.ExoMediaDrm.Provider toExo();

    /** An ExoPlayer 2.19.1 provider under its media3 name. */
    static Provider fromExo(com.google.android.exoplayer2.drm.ExoMediaDrm.Provider exo) {
      return () -> exo;
    }
  }

  /** A license key request to send to the license server. */
  final class KeyRequest {
    public static final int REQUEST_TYPE_UNKNOWN = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_UNKNOWN;
    public static final int REQUEST_TYPE_INITIAL = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_INITIAL;
    public static final int REQUEST_TYPE_RENEWAL = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_RENEWAL;
    public static final int REQUEST_TYPE_RELEASE = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_RELEASE;
    public static final int REQUEST_TYPE_NONE = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_NONE;
    public static final int REQUEST_TYPE_UPDATE = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest.REQUEST_TYPE_UPDATE;

    private final com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest exo;

    public KeyRequest(byte[] data, String licenseServerUrl) {
      this(new com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest(data, licenseServerUrl));
    }

    public KeyRequest(byte[] data, String licenseServerUrl, int requestType) {
      this(new com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest(data, licenseServerUrl, requestType));
    }

    private KeyRequest(com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest exo) {
      this.exo = exo;
    }

    @Nullable
    public static KeyRequest fromExo(@Nullable com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest exo) {
      return exo == null ? null : new KeyRequest(exo);
    }

    @Nullable
    public static com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest toExo(@Nullable KeyRequest request) {
      return request == null ? null : request.exo;
    }

    public byte[] getData() {
      return exo.getData();
    }

    public String getLicenseServerUrl() {
      return exo.getLicenseServerUrl();
    }

    public int getRequestType() {
      return exo.getRequestType();
    }
  }

  /** A provisioning request to send to the provisioning server. */
  final class ProvisionRequest {
    private final com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest exo;

    public ProvisionRequest(byte[] data, String defaultUrl) {
      this(new com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest(data, defaultUrl));
    }

    private ProvisionRequest(com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest exo) {
      this.exo = exo;
    }

    @Nullable
    public static ProvisionRequest fromExo(@Nullable com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest exo) {
      return exo == null ? null : new ProvisionRequest(exo);
    }

    @Nullable
    public static com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest toExo(@Nullable ProvisionRequest request) {
      return request == null ? null : request.exo;
    }

    public byte[] getData() {
      return exo.getData();
    }

    public String getDefaultUrl() {
      return exo.getDefaultUrl();
    }
  }
}
