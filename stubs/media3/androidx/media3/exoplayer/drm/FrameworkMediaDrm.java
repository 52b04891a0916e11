// Stand-in for androidx.media3.exoplayer.drm.FrameworkMediaDrm (media3 is not served): the code names only the
// provider of the platform's media DRM, which is the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.drm.FrameworkMediaDrm.DEFAULT_PROVIDER.
package androidx.media3.exoplayer.drm;

public final class FrameworkMediaDrm {

  public static final ExoMediaDrm.Provider DEFAULT_PROVIDER =
      ExoMediaDrm.Provider.fromExo(com.google.android.exoplayer2.drm.FrameworkMediaDrm.DEFAULT_PROVIDER);

  private FrameworkMediaDrm() {}
}
