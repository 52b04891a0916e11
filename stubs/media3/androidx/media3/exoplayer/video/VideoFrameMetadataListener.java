// Stand-in for androidx.media3.exoplayer.video.VideoFrameMetadataListener (media3 is not served): is told of each
// video frame about to be rendered, with the frame's format in media3 terms.
package androidx.media3.exoplayer.video;

import android.media.MediaFormat;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public interface VideoFrameMetadataListener {
  void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format,
      @Nullable MediaFormat mediaFormat);

  /** The ExoPlayer 2.19.1 listener that hands each frame on to this one. */
  default com.google.android.exoplayer2.video.VideoFrameMetadataListener toExo() {
    return (presentationTimeUs, releaseTimeNs, format, mediaFormat) ->
        onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, Format.fromExo(format), mediaFormat);
  }
}
