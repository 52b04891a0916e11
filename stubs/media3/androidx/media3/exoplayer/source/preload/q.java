// Stand-in for media3's preload manager listener, under the minified name q that the code names (media3 is not
// served): told when a media item's preloading completed or failed.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

public interface q {

  /** Preloading of the media item reached its target status. */
  void onCompleted(MediaItem mediaItem);

  /** Preloading of a media item failed. */
  void onError(p exception);
}
