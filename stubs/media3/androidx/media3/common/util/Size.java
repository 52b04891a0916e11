// Stand-in for androidx.media3.common.util.Size (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.util.Size and hands on
// to it.
package androidx.media3.common.util;

public final class Size {
  public static final androidx.media3.common.util.Size UNKNOWN = androidx.media3.common.util.Size.fromExo(com.google.android.exoplayer2.util.Size.UNKNOWN);
  public static final androidx.media3.common.util.Size ZERO = androidx.media3.common.util.Size.fromExo(com.google.android.exoplayer2.util.Size.ZERO);

  private final com.google.android.exoplayer2.util.Size exo;

  private Size(com.google.android.exoplayer2.util.Size exo) {
    this.exo = exo;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static Size fromExo(com.google.android.exoplayer2.util.Size exo) {
    return exo == null ? null : new Size(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.util.Size toExo(Size value) {
    return value == null ? null : value.exo;
  }

  public Size(int a0, int a1) {
    this(new com.google.android.exoplayer2.util.Size(a0, a1));
  }

  public int getWidth() {
    return exo.getWidth();
  }

  public int getHeight() {
    return exo.getHeight();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Size && exo.equals(((Size) o).exo);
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
