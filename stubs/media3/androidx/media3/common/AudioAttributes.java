// Stand-in for androidx.media3.common.AudioAttributes (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.audio.AudioAttributes and hands on
// to it.
package androidx.media3.common;

/**
 * Unlike media3's AudioAttributes, which keeps these values itself, each instance here wraps an
 * ExoPlayer 2.19.1 value and copies its fields. The fromExo and toExo pair converts between the
 * two and is not part of media3.
 */
public final class AudioAttributes {
  public static final androidx.media3.common.AudioAttributes DEFAULT = androidx.media3.common.AudioAttributes.fromExo(com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT);
  public final int contentType;
  public final int flags;
  public final int usage;
  public final int allowedCapturePolicy;
  public final int spatializationBehavior;

  private final com.google.android.exoplayer2.audio.AudioAttributes exo;

  private AudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes exo) {
    this.exo = exo;
    this.contentType = exo.contentType;
    this.flags = exo.flags;
    this.usage = exo.usage;
    this.allowedCapturePolicy = exo.allowedCapturePolicy;
    this.spatializationBehavior = exo.spatializationBehavior;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static AudioAttributes fromExo(com.google.android.exoplayer2.audio.AudioAttributes exo) {
    return exo == null ? null : new AudioAttributes(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.audio.AudioAttributes toExo(AudioAttributes value) {
    return value == null ? null : value.exo;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AudioAttributes && exo.equals(((AudioAttributes) o).exo);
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
  
    private final com.google.android.exoplayer2.audio.AudioAttributes.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.audio.AudioAttributes.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.audio.AudioAttributes.Builder());
    }
  
    public Builder setContentType(int a0) {
      exo.setContentType(a0);
      return this;
    }
  
    public Builder setFlags(int a0) {
      exo.setFlags(a0);
      return this;
    }
  
    public Builder setUsage(int a0) {
      exo.setUsage(a0);
      return this;
    }
  
    public Builder setAllowedCapturePolicy(int a0) {
      exo.setAllowedCapturePolicy(a0);
      return this;
    }
  
    public Builder setSpatializationBehavior(int a0) {
      exo.setSpatializationBehavior(a0);
      return this;
    }
  
    public androidx.media3.common.AudioAttributes build() {
      return androidx.media3.common.AudioAttributes.fromExo(exo.build());
    }
  
  }
}
