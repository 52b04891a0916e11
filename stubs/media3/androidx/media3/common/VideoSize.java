// Stand-in for androidx.media3.common.VideoSize (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.video.VideoSize and hands on
// to it.
package androidx.media3.common;

/**
 * Unlike media3's VideoSize, which holds its own values, each instance here wraps an ExoPlayer
 * 2.19.1 value. The fromExo and toExo pair converts between the two and is not a media3 member.
 */
public final class VideoSize {
  public static final androidx.media3.common.VideoSize UNKNOWN = androidx.media3.common.VideoSize.fromExo(com.google.android.exoplayer2.video.VideoSize.UNKNOWN);
  public final int width;
  public final int height;
  public final int unappliedRotationDegrees;
  public final float pixelWidthHeightRatio;

  private final com.google.android.exoplayer2.video.VideoSize exo;

  private VideoSize(com.google.android.exoplayer2.video.VideoSize exo) {
    this.exo = exo;
    this.width = exo.width;
    this.height = exo.height;
    this.unappliedRotationDegrees = exo.unappliedRotationDegrees;
    this.pixelWidthHeightRatio = exo.pixelWidthHeightRatio;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static VideoSize fromExo(com.google.android.exoplayer2.video.VideoSize exo) {
    return exo == null ? null : new VideoSize(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.video.VideoSize toExo(VideoSize value) {
    return value == null ? null : value.exo;
  }

  public VideoSize(int a0, int a1) {
    this(new com.google.android.exoplayer2.video.VideoSize(a0, a1));
  }

  public VideoSize(int a0, int a1, int a2, float a3) {
    this(new com.google.android.exoplayer2.video.VideoSize(a0, a1, a2, a3));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VideoSize && exo.equals(((VideoSize) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

}
