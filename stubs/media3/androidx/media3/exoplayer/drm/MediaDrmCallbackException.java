// Stand-in for androidx.media3.exoplayer.drm.MediaDrmCallbackException (media3 is not served): a DRM callback's
// request failed. It carries the fields of the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.drm.MediaDrmCallbackException (fromExo/toExo).
package androidx.media3.exoplayer.drm;

import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Carries a failed DRM request's spec, URI, response headers and byte count; fromExo and toExo
 * rebuild it from or into ExoPlayer 2.19.1's exception, keeping cause and stack trace.
 */
public final class MediaDrmCallbackException extends IOException {

  public final DataSpec dataSpec;
  public final Uri uriAfterRedirects;
  public final Map<String, List<String>> responseHeaders;
  public final long bytesLoaded;

  public MediaDrmCallbackException(DataSpec dataSpec, Uri uriAfterRedirects, Map<String, List<String>> responseHeaders,
      long bytesLoaded, Throwable cause) {
    super(cause);
    this.dataSpec = dataSpec;
    this.uriAfterRedirects = uriAfterRedirects;
    this.responseHeaders = responseHeaders;
    this.bytesLoaded = bytesLoaded;
  }

  @Nullable
  public static MediaDrmCallbackException fromExo(@Nullable com.google.android.exoplayer2.drm.MediaDrmCallbackException exo) {
    if (exo == null) {
      return null;
    }
    MediaDrmCallbackException e = new MediaDrmCallbackException(DataSpec.fromExo(exo.dataSpec), exo.uriAfterRedirects,
        exo.responseHeaders, exo.bytesLoaded, exo.getCause());
    e.setStackTrace(exo.getStackTrace());
    return e;
  }

  @Nullable
  public static com.google.android.exoplayer2.drm.MediaDrmCallbackException toExo(@Nullable MediaDrmCallbackException e) {
    if (e == null) {
      return null;
    }
    com.google.android.exoplayer2.drm.MediaDrmCallbackException exo = new com.google.android.exoplayer2.drm.MediaDrmCallbackException(
        DataSpec.toExo(e.dataSpec), e.uriAfterRedirects, e.responseHeaders, e.bytesLoaded, e.getCause());
    exo.setStackTrace(e.getStackTrace());
    return exo;
  }
}
