// Stand-in for androidx.media3.common.text.CueGroup (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.text.CueGroup and hands on
// to it.
package androidx.media3.common.text;

public final class CueGroup {
  public static final androidx.media3.common.text.CueGroup EMPTY_TIME_ZERO = androidx.media3.common.text.CueGroup.fromExo(com.google.android.exoplayer2.text.CueGroup.EMPTY_TIME_ZERO);
  public final com.google.common.collect.ImmutableList<androidx.media3.common.text.Cue> cues;
  public final long presentationTimeUs;

  private final com.google.android.exoplayer2.text.CueGroup exo;

  private CueGroup(com.google.android.exoplayer2.text.CueGroup exo) {
    this.exo = exo;
    // The cues are new wrappers made by fromExo, not the Cue objects given to the constructor,
    // unlike media3, which keeps the given instances; equals() still matches them, but == does
    // not.
    this.cues = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.cues, androidx.media3.common.text.Cue::fromExo));
    this.presentationTimeUs = exo.presentationTimeUs;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static CueGroup fromExo(com.google.android.exoplayer2.text.CueGroup exo) {
    return exo == null ? null : new CueGroup(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.text.CueGroup toExo(CueGroup value) {
    return value == null ? null : value.exo;
  }

  public CueGroup(java.util.List<androidx.media3.common.text.Cue> a0, long a1) {
    this(new com.google.android.exoplayer2.text.CueGroup(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.text.Cue::toExo)), a1));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CueGroup && exo.equals(((CueGroup) o).exo);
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
