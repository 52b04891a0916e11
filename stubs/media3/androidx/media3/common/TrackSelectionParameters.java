// Stand-in for androidx.media3.common.TrackSelectionParameters (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.trackselection.TrackSelectionParameters and hands on
// to it.
package androidx.media3.common;

/**
 * Copies each public field once from a wrapped ExoPlayer parameters object and passes the factory
 * methods, equals, hashCode and toString to it, while Builder passes every setter to a wrapped
 * ExoPlayer builder and wraps the result of build.
 */
public class TrackSelectionParameters {
  public static final androidx.media3.common.TrackSelectionParameters DEFAULT_WITHOUT_CONTEXT = androidx.media3.common.TrackSelectionParameters.fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT);
  public static final androidx.media3.common.TrackSelectionParameters DEFAULT = androidx.media3.common.TrackSelectionParameters.fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionParameters.DEFAULT);
  public final int maxVideoWidth;
  public final int maxVideoHeight;
  public final int maxVideoFrameRate;
  public final int maxVideoBitrate;
  public final int minVideoWidth;
  public final int minVideoHeight;
  public final int minVideoFrameRate;
  public final int minVideoBitrate;
  public final int viewportWidth;
  public final int viewportHeight;
  public final boolean viewportOrientationMayChange;
  public final com.google.common.collect.ImmutableList<java.lang.String> preferredVideoMimeTypes;
  public final int preferredVideoRoleFlags;
  public final com.google.common.collect.ImmutableList<java.lang.String> preferredAudioLanguages;
  public final int preferredAudioRoleFlags;
  public final int maxAudioChannelCount;
  public final int maxAudioBitrate;
  public final com.google.common.collect.ImmutableList<java.lang.String> preferredAudioMimeTypes;
  public final com.google.common.collect.ImmutableList<java.lang.String> preferredTextLanguages;
  public final int preferredTextRoleFlags;
  public final int ignoredTextSelectionFlags;
  public final boolean selectUndeterminedTextLanguage;
  public final boolean forceLowestBitrate;
  public final boolean forceHighestSupportedBitrate;
  public final com.google.common.collect.ImmutableSet<java.lang.Integer> disabledTrackTypes;

  public final com.google.common.collect.ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;
  private final com.google.android.exoplayer2.trackselection.TrackSelectionParameters exo;

  /**
   * Takes an ExoPlayer parameters object here, where media3's protected constructor takes a
   * Builder, so subclasses must pass an ExoPlayer value.
   */
  protected TrackSelectionParameters(com.google.android.exoplayer2.trackselection.TrackSelectionParameters exo) {
    this.exo = exo;
    com.google.common.collect.ImmutableMap.Builder<TrackGroup, TrackSelectionOverride> overrides = com.google.common.collect.ImmutableMap.builder();
    for (java.util.Map.Entry<com.google.android.exoplayer2.source.TrackGroup, com.google.android.exoplayer2.trackselection.TrackSelectionOverride> e : exo.overrides.entrySet()) {
      // Keys and values are new wrappers, not the TrackGroup and TrackSelectionOverride objects
      // given to addOverride as in media3; lookups still match because TrackGroup equals and
      // hashCode are passed to the ExoPlayer group.
      overrides.put(TrackGroup.fromExo(e.getKey()), TrackSelectionOverride.fromExo(e.getValue()));
    }
    this.overrides = overrides.buildOrThrow();
    this.maxVideoWidth = exo.maxVideoWidth;
    this.maxVideoHeight = exo.maxVideoHeight;
    this.maxVideoFrameRate = exo.maxVideoFrameRate;
    this.maxVideoBitrate = exo.maxVideoBitrate;
    this.minVideoWidth = exo.minVideoWidth;
    this.minVideoHeight = exo.minVideoHeight;
    this.minVideoFrameRate = exo.minVideoFrameRate;
    this.minVideoBitrate = exo.minVideoBitrate;
    this.viewportWidth = exo.viewportWidth;
    this.viewportHeight = exo.viewportHeight;
    this.viewportOrientationMayChange = exo.viewportOrientationMayChange;
    this.preferredVideoMimeTypes = exo.preferredVideoMimeTypes;
    this.preferredVideoRoleFlags = exo.preferredVideoRoleFlags;
    this.preferredAudioLanguages = exo.preferredAudioLanguages;
    this.preferredAudioRoleFlags = exo.preferredAudioRoleFlags;
    this.maxAudioChannelCount = exo.maxAudioChannelCount;
    this.maxAudioBitrate = exo.maxAudioBitrate;
    this.preferredAudioMimeTypes = exo.preferredAudioMimeTypes;
    this.preferredTextLanguages = exo.preferredTextLanguages;
    this.preferredTextRoleFlags = exo.preferredTextRoleFlags;
    this.ignoredTextSelectionFlags = exo.ignoredTextSelectionFlags;
    this.selectUndeterminedTextLanguage = exo.selectUndeterminedTextLanguage;
    this.forceLowestBitrate = exo.forceLowestBitrate;
    this.forceHighestSupportedBitrate = exo.forceHighestSupportedBitrate;
    this.disabledTrackTypes = exo.disabledTrackTypes;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static TrackSelectionParameters fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionParameters exo) {
    return exo == null ? null : new TrackSelectionParameters(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.trackselection.TrackSelectionParameters toExo(TrackSelectionParameters value) {
    return value == null ? null : value.exo;
  }

  public static androidx.media3.common.TrackSelectionParameters getDefaults(android.content.Context a0) {
    return androidx.media3.common.TrackSelectionParameters.fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionParameters.getDefaults(a0));
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  public static androidx.media3.common.TrackSelectionParameters fromBundle(android.os.Bundle a0) {
    return androidx.media3.common.TrackSelectionParameters.fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionParameters.fromBundle(a0));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TrackSelectionParameters && exo.equals(((TrackSelectionParameters) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static class Builder {
  
    private final com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder());
    }
  
    public Builder(android.content.Context a0) {
      this(new com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder(a0));
    }
  
    public Builder setMaxVideoSizeSd() {
      exo.setMaxVideoSizeSd();
      return this;
    }
  
    public Builder clearVideoSizeConstraints() {
      exo.clearVideoSizeConstraints();
      return this;
    }
  
    public Builder setMaxVideoSize(int a0, int a1) {
      exo.setMaxVideoSize(a0, a1);
      return this;
    }
  
    public Builder setMaxVideoFrameRate(int a0) {
      exo.setMaxVideoFrameRate(a0);
      return this;
    }
  
    public Builder setMaxVideoBitrate(int a0) {
      exo.setMaxVideoBitrate(a0);
      return this;
    }
  
    public Builder setMinVideoSize(int a0, int a1) {
      exo.setMinVideoSize(a0, a1);
      return this;
    }
  
    public Builder setMinVideoFrameRate(int a0) {
      exo.setMinVideoFrameRate(a0);
      return this;
    }
  
    public Builder setMinVideoBitrate(int a0) {
      exo.setMinVideoBitrate(a0);
      return this;
    }
  
    public Builder setViewportSizeToPhysicalDisplaySize(android.content.Context a0, boolean a1) {
      exo.setViewportSizeToPhysicalDisplaySize(a0, a1);
      return this;
    }
  
    public Builder clearViewportSizeConstraints() {
      exo.clearViewportSizeConstraints();
      return this;
    }
  
    public Builder setViewportSize(int a0, int a1, boolean a2) {
      exo.setViewportSize(a0, a1, a2);
      return this;
    }
  
    public Builder setPreferredVideoMimeType(java.lang.String a0) {
      exo.setPreferredVideoMimeType(a0);
      return this;
    }
  
    public Builder setPreferredVideoMimeTypes(java.lang.String... a0) {
      exo.setPreferredVideoMimeTypes(a0);
      return this;
    }
  
    public Builder setPreferredVideoRoleFlags(int a0) {
      exo.setPreferredVideoRoleFlags(a0);
      return this;
    }
  
    public Builder setPreferredAudioLanguage(java.lang.String a0) {
      exo.setPreferredAudioLanguage(a0);
      return this;
    }
  
    public Builder setPreferredAudioLanguages(java.lang.String... a0) {
      exo.setPreferredAudioLanguages(a0);
      return this;
    }
  
    public Builder setPreferredAudioRoleFlags(int a0) {
      exo.setPreferredAudioRoleFlags(a0);
      return this;
    }
  
    public Builder setMaxAudioChannelCount(int a0) {
      exo.setMaxAudioChannelCount(a0);
      return this;
    }
  
    public Builder setMaxAudioBitrate(int a0) {
      exo.setMaxAudioBitrate(a0);
      return this;
    }
  
    public Builder setPreferredAudioMimeType(java.lang.String a0) {
      exo.setPreferredAudioMimeType(a0);
      return this;
    }
  
    public Builder setPreferredAudioMimeTypes(java.lang.String... a0) {
      exo.setPreferredAudioMimeTypes(a0);
      return this;
    }
  
    public Builder setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(android.content.Context a0) {
      exo.setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(a0);
      return this;
    }
  
    public Builder setPreferredTextLanguage(java.lang.String a0) {
      exo.setPreferredTextLanguage(a0);
      return this;
    }
  
    public Builder setPreferredTextLanguages(java.lang.String... a0) {
      exo.setPreferredTextLanguages(a0);
      return this;
    }
  
    public Builder setPreferredTextRoleFlags(int a0) {
      exo.setPreferredTextRoleFlags(a0);
      return this;
    }
  
    public Builder setIgnoredTextSelectionFlags(int a0) {
      exo.setIgnoredTextSelectionFlags(a0);
      return this;
    }
  
    public Builder setSelectUndeterminedTextLanguage(boolean a0) {
      exo.setSelectUndeterminedTextLanguage(a0);
      return this;
    }
  
    public Builder setForceLowestBitrate(boolean a0) {
      exo.setForceLowestBitrate(a0);
      return this;
    }
  
    public Builder setForceHighestSupportedBitrate(boolean a0) {
      exo.setForceHighestSupportedBitrate(a0);
      return this;
    }
  
    public Builder addOverride(androidx.media3.common.TrackSelectionOverride a0) {
      exo.addOverride(androidx.media3.common.TrackSelectionOverride.toExo(a0));
      return this;
    }
  
    public Builder setOverrideForType(androidx.media3.common.TrackSelectionOverride a0) {
      exo.setOverrideForType(androidx.media3.common.TrackSelectionOverride.toExo(a0));
      return this;
    }
  
    public Builder clearOverride(androidx.media3.common.TrackGroup a0) {
      exo.clearOverride(androidx.media3.common.TrackGroup.toExo(a0));
      return this;
    }
  
    public Builder clearOverridesOfType(int a0) {
      exo.clearOverridesOfType(a0);
      return this;
    }
  
    public Builder clearOverrides() {
      exo.clearOverrides();
      return this;
    }
  
    public Builder setDisabledTrackTypes(java.util.Set<java.lang.Integer> a0) {
      exo.setDisabledTrackTypes(a0);
      return this;
    }
  
    public Builder setTrackTypeDisabled(int a0, boolean a1) {
      exo.setTrackTypeDisabled(a0, a1);
      return this;
    }
  
    public TrackSelectionParameters build() {
      return androidx.media3.common.TrackSelectionParameters.fromExo(exo.build());
    }
  
  }
}
