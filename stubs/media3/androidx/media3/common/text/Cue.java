// Stand-in for androidx.media3.common.text.Cue (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.text.Cue and hands on
// to it.
package androidx.media3.common.text;

/**
 * Unlike media3's Cue, which is built and held on its own, each Cue here wraps an ExoPlayer 2.19.1
 * cue. Its Builder fills an ExoPlayer builder, and fromExo and toExo, which media3 lacks, convert
 * between the two.
 */
public final class Cue {
  public static final androidx.media3.common.text.Cue EMPTY = androidx.media3.common.text.Cue.fromExo(com.google.android.exoplayer2.text.Cue.EMPTY);
  public static final float DIMEN_UNSET = com.google.android.exoplayer2.text.Cue.DIMEN_UNSET;
  public static final int TYPE_UNSET = com.google.android.exoplayer2.text.Cue.TYPE_UNSET;
  public static final int ANCHOR_TYPE_START = com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_START;
  public static final int ANCHOR_TYPE_MIDDLE = com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_MIDDLE;
  public static final int ANCHOR_TYPE_END = com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_END;
  public static final int LINE_TYPE_FRACTION = com.google.android.exoplayer2.text.Cue.LINE_TYPE_FRACTION;
  public static final int LINE_TYPE_NUMBER = com.google.android.exoplayer2.text.Cue.LINE_TYPE_NUMBER;
  public static final int TEXT_SIZE_TYPE_FRACTIONAL = com.google.android.exoplayer2.text.Cue.TEXT_SIZE_TYPE_FRACTIONAL;
  public static final int TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING = com.google.android.exoplayer2.text.Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING;
  public static final int TEXT_SIZE_TYPE_ABSOLUTE = com.google.android.exoplayer2.text.Cue.TEXT_SIZE_TYPE_ABSOLUTE;
  public static final int VERTICAL_TYPE_RL = com.google.android.exoplayer2.text.Cue.VERTICAL_TYPE_RL;
  public static final int VERTICAL_TYPE_LR = com.google.android.exoplayer2.text.Cue.VERTICAL_TYPE_LR;
  public final java.lang.CharSequence text;
  public final android.text.Layout.Alignment textAlignment;
  public final android.text.Layout.Alignment multiRowAlignment;
  public final android.graphics.Bitmap bitmap;
  public final float line;
  public final int lineType;
  public final int lineAnchor;
  public final float position;
  public final int positionAnchor;
  public final float size;
  public final float bitmapHeight;
  public final boolean windowColorSet;
  public final int windowColor;
  public final int textSizeType;
  public final float textSize;
  public final int verticalType;
  public final float shearDegrees;

  private final com.google.android.exoplayer2.text.Cue exo;

  private Cue(com.google.android.exoplayer2.text.Cue exo) {
    this.exo = exo;
    this.text = exo.text;
    this.textAlignment = exo.textAlignment;
    this.multiRowAlignment = exo.multiRowAlignment;
    this.bitmap = exo.bitmap;
    this.line = exo.line;
    this.lineType = exo.lineType;
    this.lineAnchor = exo.lineAnchor;
    this.position = exo.position;
    this.positionAnchor = exo.positionAnchor;
    this.size = exo.size;
    this.bitmapHeight = exo.bitmapHeight;
    this.windowColorSet = exo.windowColorSet;
    this.windowColor = exo.windowColor;
    this.textSizeType = exo.textSizeType;
    this.textSize = exo.textSize;
    this.verticalType = exo.verticalType;
    this.shearDegrees = exo.shearDegrees;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static Cue fromExo(com.google.android.exoplayer2.text.Cue exo) {
    return exo == null ? null : new Cue(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.text.Cue toExo(Cue value) {
    return value == null ? null : value.exo;
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Cue && exo.equals(((Cue) o).exo);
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
  
    private final com.google.android.exoplayer2.text.Cue.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.text.Cue.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.text.Cue.Builder());
    }
  
    public Builder setText(java.lang.CharSequence a0) {
      exo.setText(a0);
      return this;
    }
  
    public java.lang.CharSequence getText() {
      return exo.getText();
    }
  
    public Builder setBitmap(android.graphics.Bitmap a0) {
      exo.setBitmap(a0);
      return this;
    }
  
    public android.graphics.Bitmap getBitmap() {
      return exo.getBitmap();
    }
  
    public Builder setTextAlignment(android.text.Layout.Alignment a0) {
      exo.setTextAlignment(a0);
      return this;
    }
  
    public android.text.Layout.Alignment getTextAlignment() {
      return exo.getTextAlignment();
    }
  
    public Builder setMultiRowAlignment(android.text.Layout.Alignment a0) {
      exo.setMultiRowAlignment(a0);
      return this;
    }
  
    public Builder setLine(float a0, int a1) {
      exo.setLine(a0, a1);
      return this;
    }
  
    public float getLine() {
      return exo.getLine();
    }
  
    public int getLineType() {
      return exo.getLineType();
    }
  
    public Builder setLineAnchor(int a0) {
      exo.setLineAnchor(a0);
      return this;
    }
  
    public int getLineAnchor() {
      return exo.getLineAnchor();
    }
  
    public Builder setPosition(float a0) {
      exo.setPosition(a0);
      return this;
    }
  
    public float getPosition() {
      return exo.getPosition();
    }
  
    public Builder setPositionAnchor(int a0) {
      exo.setPositionAnchor(a0);
      return this;
    }
  
    public int getPositionAnchor() {
      return exo.getPositionAnchor();
    }
  
    public Builder setTextSize(float a0, int a1) {
      exo.setTextSize(a0, a1);
      return this;
    }
  
    public int getTextSizeType() {
      return exo.getTextSizeType();
    }
  
    public float getTextSize() {
      return exo.getTextSize();
    }
  
    public Builder setSize(float a0) {
      exo.setSize(a0);
      return this;
    }
  
    public float getSize() {
      return exo.getSize();
    }
  
    public Builder setBitmapHeight(float a0) {
      exo.setBitmapHeight(a0);
      return this;
    }
  
    public float getBitmapHeight() {
      return exo.getBitmapHeight();
    }
  
    public Builder setWindowColor(int a0) {
      exo.setWindowColor(a0);
      return this;
    }
  
    public Builder clearWindowColor() {
      exo.clearWindowColor();
      return this;
    }
  
    public boolean isWindowColorSet() {
      return exo.isWindowColorSet();
    }
  
    public int getWindowColor() {
      return exo.getWindowColor();
    }
  
    public Builder setVerticalType(int a0) {
      exo.setVerticalType(a0);
      return this;
    }
  
    public Builder setShearDegrees(float a0) {
      exo.setShearDegrees(a0);
      return this;
    }
  
    public int getVerticalType() {
      return exo.getVerticalType();
    }
  
    public androidx.media3.common.text.Cue build() {
      return androidx.media3.common.text.Cue.fromExo(exo.build());
    }
  
  }
}
