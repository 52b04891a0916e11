// Stand-in for androidx.media3.common.AuxEffectInfo (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.audio.AuxEffectInfo and hands on
// to it.
package androidx.media3.common;

public final class AuxEffectInfo {
  public static final int NO_AUX_EFFECT_ID = com.google.android.exoplayer2.audio.AuxEffectInfo.NO_AUX_EFFECT_ID;
  public final int effectId;
  public final float sendLevel;

  private final com.google.android.exoplayer2.audio.AuxEffectInfo exo;

  private AuxEffectInfo(com.google.android.exoplayer2.audio.AuxEffectInfo exo) {
    this.exo = exo;
    this.effectId = exo.effectId;
    this.sendLevel = exo.sendLevel;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static AuxEffectInfo fromExo(com.google.android.exoplayer2.audio.AuxEffectInfo exo) {
    return exo == null ? null : new AuxEffectInfo(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.audio.AuxEffectInfo toExo(AuxEffectInfo value) {
    return value == null ? null : value.exo;
  }

  public AuxEffectInfo(int a0, float a1) {
    this(new com.google.android.exoplayer2.audio.AuxEffectInfo(a0, a1));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AuxEffectInfo && exo.equals(((AuxEffectInfo) o).exo);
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
