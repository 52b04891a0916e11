// Stand-in for androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection (media3 is not served): the
// bandwidth-adaptive selection; its Factory hands on to the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory, which makes the selections.
package androidx.media3.exoplayer.trackselection;

public final class AdaptiveTrackSelection {

  private AdaptiveTrackSelection() {}

  /** Makes adaptive selections with ExoPlayer's defaults, or with the given buffer thresholds. */
  public static class Factory implements ExoTrackSelection.Factory {
    private final com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory exo;

    public Factory() {
      exo = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
    }

    public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs,
        int minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
      exo = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(
          minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs,
          bandwidthFraction);
    }

    @Override
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory toExo() {
      return exo;
    }
  }
}
