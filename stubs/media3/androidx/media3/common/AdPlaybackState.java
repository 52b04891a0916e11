// Stand-in for androidx.media3.common.AdPlaybackState (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.ads.AdPlaybackState and hands on
// to it.
package androidx.media3.common;

public final class AdPlaybackState {
  public static final int AD_STATE_UNAVAILABLE = com.google.android.exoplayer2.source.ads.AdPlaybackState.AD_STATE_UNAVAILABLE;
  public static final int AD_STATE_AVAILABLE = com.google.android.exoplayer2.source.ads.AdPlaybackState.AD_STATE_AVAILABLE;
  public static final int AD_STATE_SKIPPED = com.google.android.exoplayer2.source.ads.AdPlaybackState.AD_STATE_SKIPPED;
  public static final int AD_STATE_PLAYED = com.google.android.exoplayer2.source.ads.AdPlaybackState.AD_STATE_PLAYED;
  public static final int AD_STATE_ERROR = com.google.android.exoplayer2.source.ads.AdPlaybackState.AD_STATE_ERROR;
  public static final androidx.media3.common.AdPlaybackState NONE = androidx.media3.common.AdPlaybackState.fromExo(com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE);
  public final java.lang.Object adsId;
  public final int adGroupCount;
  public final long adResumePositionUs;
  public final long contentDurationUs;
  public final int removedAdGroupCount;

  private final com.google.android.exoplayer2.source.ads.AdPlaybackState exo;

  private AdPlaybackState(com.google.android.exoplayer2.source.ads.AdPlaybackState exo) {
    this.exo = exo;
    this.adsId = exo.adsId;
    this.adGroupCount = exo.adGroupCount;
    this.adResumePositionUs = exo.adResumePositionUs;
    this.contentDurationUs = exo.contentDurationUs;
    this.removedAdGroupCount = exo.removedAdGroupCount;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static AdPlaybackState fromExo(com.google.android.exoplayer2.source.ads.AdPlaybackState exo) {
    return exo == null ? null : new AdPlaybackState(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.ads.AdPlaybackState toExo(AdPlaybackState value) {
    return value == null ? null : value.exo;
  }

  public AdPlaybackState(java.lang.Object a0, long... a1) {
    this(new com.google.android.exoplayer2.source.ads.AdPlaybackState(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState.AdGroup getAdGroup(int a0) {
    return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.getAdGroup(a0));
  }

  public int getAdGroupIndexForPositionUs(long a0, long a1) {
    return exo.getAdGroupIndexForPositionUs(a0, a1);
  }

  public int getAdGroupIndexAfterPositionUs(long a0, long a1) {
    return exo.getAdGroupIndexAfterPositionUs(a0, a1);
  }

  public boolean isAdInErrorState(int a0, int a1) {
    return exo.isAdInErrorState(a0, a1);
  }

  public androidx.media3.common.AdPlaybackState withAdGroupTimeUs(int a0, long a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdGroupTimeUs(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withNewAdGroup(int a0, long a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withNewAdGroup(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withAdCount(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdCount(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withAvailableAdUri(int a0, int a1, android.net.Uri a2) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAvailableAdUri(a0, a1, a2));
  }

  public androidx.media3.common.AdPlaybackState withAvailableAd(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAvailableAd(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withPlayedAd(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withPlayedAd(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withSkippedAd(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withSkippedAd(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withLastAdRemoved(int a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withLastAdRemoved(a0));
  }

  public androidx.media3.common.AdPlaybackState withAdLoadError(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdLoadError(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withSkippedAdGroup(int a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withSkippedAdGroup(a0));
  }

  public androidx.media3.common.AdPlaybackState withAdDurationsUs(long[][] a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdDurationsUs(a0));
  }

  public androidx.media3.common.AdPlaybackState withAdDurationsUs(int a0, long... a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdDurationsUs(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withAdResumePositionUs(long a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withAdResumePositionUs(a0));
  }

  public androidx.media3.common.AdPlaybackState withContentDurationUs(long a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withContentDurationUs(a0));
  }

  public androidx.media3.common.AdPlaybackState withRemovedAdGroupCount(int a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withRemovedAdGroupCount(a0));
  }

  public androidx.media3.common.AdPlaybackState withContentResumeOffsetUs(int a0, long a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withContentResumeOffsetUs(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withOriginalAdCount(int a0, int a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withOriginalAdCount(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withIsServerSideInserted(int a0, boolean a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withIsServerSideInserted(a0, a1));
  }

  public androidx.media3.common.AdPlaybackState withResetAdGroup(int a0) {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withResetAdGroup(a0));
  }

  public androidx.media3.common.AdPlaybackState withLivePostrollPlaceholderAppended() {
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withLivePostrollPlaceholderAppended());
  }

  /**
   * Appends the live postroll placeholder group; ExoPlayer 2.19.1's form always marks it server-side
   * inserted, so a client-side placeholder is the same new group without that mark.
   */
  public androidx.media3.common.AdPlaybackState withLivePostrollPlaceholderAppended(boolean isServerSideInserted) {
    if (isServerSideInserted) {
      return withLivePostrollPlaceholderAppended();
    }
    return androidx.media3.common.AdPlaybackState.fromExo(exo.withNewAdGroup(exo.adGroupCount, com.google.android.exoplayer2.C.TIME_END_OF_SOURCE));
  }

  /**
   * Makes an ad available from its media item. ExoPlayer 2.19.1 keeps an ad by its URI, so the
   * item's URI is what the ad group gets.
   */
  public androidx.media3.common.AdPlaybackState withAvailableAdMediaItem(int adGroupIndex, int adIndexInAdGroup, androidx.media3.common.MediaItem mediaItem) {
    com.google.android.exoplayer2.MediaItem item = androidx.media3.common.MediaItem.toExo(mediaItem);
    return androidx.media3.common.AdPlaybackState.fromExo(
        exo.withAvailableAdUri(adGroupIndex, adIndexInAdGroup, item.localConfiguration.uri));
  }

  public boolean endsWithLivePostrollPlaceHolder() {
    return exo.endsWithLivePostrollPlaceHolder();
  }

  public boolean isLivePostrollPlaceholder(int a0) {
    return exo.isLivePostrollPlaceholder(a0);
  }

  public static androidx.media3.common.AdPlaybackState fromAdPlaybackState(java.lang.Object a0, androidx.media3.common.AdPlaybackState a1) {
    return androidx.media3.common.AdPlaybackState.fromExo(com.google.android.exoplayer2.source.ads.AdPlaybackState.fromAdPlaybackState(a0, androidx.media3.common.AdPlaybackState.toExo(a1)));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AdPlaybackState && exo.equals(((AdPlaybackState) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  /**
   * Unlike media3's AdGroup, which also holds each ad's MediaItem, this one knows an ad only by
   * its entry in uris.
   */
  public static final class AdGroup {
    public final long timeUs;
    public final int count;
    public final int originalCount;
    public final android.net.Uri[] uris;
    public final int[] states;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;
  
    private final com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup exo;
  
    private AdGroup(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup exo) {
      this.exo = exo;
      this.timeUs = exo.timeUs;
      this.count = exo.count;
      this.originalCount = exo.originalCount;
      this.uris = exo.uris;
      this.states = exo.states;
      this.durationsUs = exo.durationsUs;
      this.contentResumeOffsetUs = exo.contentResumeOffsetUs;
      this.isServerSideInserted = exo.isServerSideInserted;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static AdGroup fromExo(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup exo) {
      return exo == null ? null : new AdGroup(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup toExo(AdGroup value) {
      return value == null ? null : value.exo;
    }
  
    public AdGroup(long a0) {
      this(new com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup(a0));
    }
  
    public int getFirstAdIndexToPlay() {
      return exo.getFirstAdIndexToPlay();
    }
  
    public int getNextAdIndexToPlay(int a0) {
      return exo.getNextAdIndexToPlay(a0);
    }
  
    public boolean shouldPlayAdGroup() {
      return exo.shouldPlayAdGroup();
    }
  
    public boolean hasUnplayedAds() {
      return exo.hasUnplayedAds();
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withTimeUs(long a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withTimeUs(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAdCount(int a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAdCount(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAdUri(android.net.Uri a0, int a1) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAdUri(a0, a1));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAdState(int a0, int a1) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAdState(a0, a1));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAdDurationsUs(long[] a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAdDurationsUs(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withContentResumeOffsetUs(long a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withContentResumeOffsetUs(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withIsServerSideInserted(boolean a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withIsServerSideInserted(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withOriginalAdCount(int a0) {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withOriginalAdCount(a0));
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withLastAdRemoved() {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withLastAdRemoved());
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAllAdsSkipped() {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAllAdsSkipped());
    }
  
    public androidx.media3.common.AdPlaybackState.AdGroup withAllAdsReset() {
      return androidx.media3.common.AdPlaybackState.AdGroup.fromExo(exo.withAllAdsReset());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof AdGroup && exo.equals(((AdGroup) o).exo);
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
}
