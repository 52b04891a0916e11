// Stand-in for androidx.media3.common.ColorInfo (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.video.ColorInfo and hands on
// to it.
package androidx.media3.common;

/**
 * Each ColorInfo holds one ExoPlayer ColorInfo value and passes every call and comparison to it.
 * fromExo builds a new wrapper on every call. So a value the library hands back as its own
 * SDR_BT709_LIMITED or SRGB_BT709_FULL constant comes out equal to this class's constant but not
 * the same object (==), unlike media3, which keeps one instance.
 */
public final class ColorInfo {
  public static final androidx.media3.common.ColorInfo SDR_BT709_LIMITED = androidx.media3.common.ColorInfo.fromExo(com.google.android.exoplayer2.video.ColorInfo.SDR_BT709_LIMITED);
  public static final androidx.media3.common.ColorInfo SRGB_BT709_FULL = androidx.media3.common.ColorInfo.fromExo(com.google.android.exoplayer2.video.ColorInfo.SRGB_BT709_FULL);
  public final int colorSpace;
  public final int colorRange;
  public final int colorTransfer;
  public final byte[] hdrStaticInfo;

  private final com.google.android.exoplayer2.video.ColorInfo exo;

  private ColorInfo(com.google.android.exoplayer2.video.ColorInfo exo) {
    this.exo = exo;
    this.colorSpace = exo.colorSpace;
    this.colorRange = exo.colorRange;
    this.colorTransfer = exo.colorTransfer;
    this.hdrStaticInfo = exo.hdrStaticInfo;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static ColorInfo fromExo(com.google.android.exoplayer2.video.ColorInfo exo) {
    return exo == null ? null : new ColorInfo(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.video.ColorInfo toExo(ColorInfo value) {
    return value == null ? null : value.exo;
  }

  public static int isoColorPrimariesToColorSpace(int a0) {
    return com.google.android.exoplayer2.video.ColorInfo.isoColorPrimariesToColorSpace(a0);
  }

  public static int isoTransferCharacteristicsToColorTransfer(int a0) {
    return com.google.android.exoplayer2.video.ColorInfo.isoTransferCharacteristicsToColorTransfer(a0);
  }

  public static boolean isTransferHdr(androidx.media3.common.ColorInfo a0) {
    return com.google.android.exoplayer2.video.ColorInfo.isTransferHdr(androidx.media3.common.ColorInfo.toExo(a0));
  }

  public ColorInfo(int a0, int a1, int a2, byte[] a3) {
    this(new com.google.android.exoplayer2.video.ColorInfo(a0, a1, a2, a3));
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  public boolean isValid() {
    return exo.isValid();
  }

  public java.lang.String toLogString() {
    return exo.toLogString();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ColorInfo && exo.equals(((ColorInfo) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class Builder {
  
    private final com.google.android.exoplayer2.video.ColorInfo.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.video.ColorInfo.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.video.ColorInfo.Builder());
    }
  
    public Builder setColorSpace(int a0) {
      exo.setColorSpace(a0);
      return this;
    }
  
    public Builder setColorRange(int a0) {
      exo.setColorRange(a0);
      return this;
    }
  
    public Builder setColorTransfer(int a0) {
      exo.setColorTransfer(a0);
      return this;
    }
  
    public Builder setHdrStaticInfo(byte[] a0) {
      exo.setHdrStaticInfo(a0);
      return this;
    }
  
    public androidx.media3.common.ColorInfo build() {
      return androidx.media3.common.ColorInfo.fromExo(exo.build());
    }
  
  }
}
