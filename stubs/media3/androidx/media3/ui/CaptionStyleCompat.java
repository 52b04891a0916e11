// Stand-in for androidx.media3.ui.CaptionStyleCompat (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.ui.CaptionStyleCompat and hands on
// to it.
package androidx.media3.ui;

/**
 * Every public field is copied from a wrapped ExoPlayer style, which also supplies equality, hash
 * and text.
 */
public final class CaptionStyleCompat {
  public static final int EDGE_TYPE_NONE = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_NONE;
  public static final int EDGE_TYPE_OUTLINE = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_OUTLINE;
  public static final int EDGE_TYPE_DROP_SHADOW = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW;
  public static final int EDGE_TYPE_RAISED = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_RAISED;
  public static final int EDGE_TYPE_DEPRESSED = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_DEPRESSED;
  public static final int USE_TRACK_COLOR_SETTINGS = com.google.android.exoplayer2.ui.CaptionStyleCompat.USE_TRACK_COLOR_SETTINGS;
  public static final androidx.media3.ui.CaptionStyleCompat DEFAULT = androidx.media3.ui.CaptionStyleCompat.fromExo(com.google.android.exoplayer2.ui.CaptionStyleCompat.DEFAULT);
  public final int foregroundColor;
  public final int backgroundColor;
  public final int windowColor;
  public final int edgeType;
  public final int edgeColor;
  public final android.graphics.Typeface typeface;

  private final com.google.android.exoplayer2.ui.CaptionStyleCompat exo;

  private CaptionStyleCompat(com.google.android.exoplayer2.ui.CaptionStyleCompat exo) {
    this.exo = exo;
    this.foregroundColor = exo.foregroundColor;
    this.backgroundColor = exo.backgroundColor;
    this.windowColor = exo.windowColor;
    this.edgeType = exo.edgeType;
    this.edgeColor = exo.edgeColor;
    this.typeface = exo.typeface;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static CaptionStyleCompat fromExo(com.google.android.exoplayer2.ui.CaptionStyleCompat exo) {
    // fromExo and toExo, absent from media3, convert between this and ExoPlayer's style.
    return exo == null ? null : new CaptionStyleCompat(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.ui.CaptionStyleCompat toExo(CaptionStyleCompat value) {
    return value == null ? null : value.exo;
  }

  public static androidx.media3.ui.CaptionStyleCompat createFromCaptionStyle(android.view.accessibility.CaptioningManager.CaptionStyle a0) {
    return androidx.media3.ui.CaptionStyleCompat.fromExo(com.google.android.exoplayer2.ui.CaptionStyleCompat.createFromCaptionStyle(a0));
  }

  public CaptionStyleCompat(int a0, int a1, int a2, int a3, int a4, android.graphics.Typeface a5) {
    this(new com.google.android.exoplayer2.ui.CaptionStyleCompat(a0, a1, a2, a3, a4, a5));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CaptionStyleCompat && exo.equals(((CaptionStyleCompat) o).exo);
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
