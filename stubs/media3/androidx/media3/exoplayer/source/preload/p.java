// Stand-in for media3's PreloadException, under the minified name p that the code names (media3 is not served):
// the failure of preloading one media item.
package androidx.media3.exoplayer.source.preload;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;

public class p extends Exception {

  /** The media item whose preloading failed. */
  public final MediaItem mediaItem;

  public p(MediaItem mediaItem, @Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
    this.mediaItem = mediaItem;
  }
}
