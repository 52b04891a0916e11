// Stand-in for androidx.media3.common.MediaItem (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.MediaItem and hands on
// to it.
package androidx.media3.common;

/**
 * Holds one ExoPlayer MediaItem, and each nested configuration type likewise holds one library
 * value, copying its fields up front and forwarding calls and builder setters to it. Every fromExo
 * call builds new wrappers. So EMPTY, LiveConfiguration.UNSET, ClippingConfiguration.UNSET and
 * RequestMetadata.EMPTY equal, but are not ==, the values the library returns for those constants,
 * unlike media3.
 */
public final class MediaItem {
  public static final java.lang.String DEFAULT_MEDIA_ID = com.google.android.exoplayer2.MediaItem.DEFAULT_MEDIA_ID;
  public static final androidx.media3.common.MediaItem EMPTY = androidx.media3.common.MediaItem.fromExo(com.google.android.exoplayer2.MediaItem.EMPTY);
  public final java.lang.String mediaId;
  public final androidx.media3.common.MediaItem.LocalConfiguration localConfiguration;
  public final androidx.media3.common.MediaItem.LiveConfiguration liveConfiguration;
  public final androidx.media3.common.MediaMetadata mediaMetadata;
  public final androidx.media3.common.MediaItem.ClippingConfiguration clippingConfiguration;
  public final androidx.media3.common.MediaItem.RequestMetadata requestMetadata;

  private final com.google.android.exoplayer2.MediaItem exo;

  private MediaItem(com.google.android.exoplayer2.MediaItem exo) {
    this.exo = exo;
    this.mediaId = exo.mediaId;
    this.localConfiguration = androidx.media3.common.MediaItem.LocalConfiguration.fromExo(exo.localConfiguration);
    this.liveConfiguration = androidx.media3.common.MediaItem.LiveConfiguration.fromExo(exo.liveConfiguration);
    this.mediaMetadata = androidx.media3.common.MediaMetadata.fromExo(exo.mediaMetadata);
    this.clippingConfiguration = androidx.media3.common.MediaItem.ClippingConfiguration.fromExo(exo.clippingConfiguration);
    this.requestMetadata = androidx.media3.common.MediaItem.RequestMetadata.fromExo(exo.requestMetadata);
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static MediaItem fromExo(com.google.android.exoplayer2.MediaItem exo) {
    return exo == null ? null : new MediaItem(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.MediaItem toExo(MediaItem value) {
    return value == null ? null : value.exo;
  }

  public static androidx.media3.common.MediaItem fromUri(java.lang.String a0) {
    return androidx.media3.common.MediaItem.fromExo(com.google.android.exoplayer2.MediaItem.fromUri(a0));
  }

  public static androidx.media3.common.MediaItem fromUri(android.net.Uri a0) {
    return androidx.media3.common.MediaItem.fromExo(com.google.android.exoplayer2.MediaItem.fromUri(a0));
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  public android.os.Bundle toBundleIncludeLocalConfiguration() {
    return exo.toBundleIncludeLocalConfiguration();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaItem && exo.equals(((MediaItem) o).exo);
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
  
    private final com.google.android.exoplayer2.MediaItem.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.MediaItem.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.MediaItem.Builder());
    }
  
    public Builder setMediaId(java.lang.String a0) {
      exo.setMediaId(a0);
      return this;
    }
  
    public Builder setUri(java.lang.String a0) {
      exo.setUri(a0);
      return this;
    }
  
    public Builder setUri(android.net.Uri a0) {
      exo.setUri(a0);
      return this;
    }
  
    public Builder setMimeType(java.lang.String a0) {
      exo.setMimeType(a0);
      return this;
    }
  
    public Builder setClippingConfiguration(androidx.media3.common.MediaItem.ClippingConfiguration a0) {
      exo.setClippingConfiguration(androidx.media3.common.MediaItem.ClippingConfiguration.toExo(a0));
      return this;
    }
  
    public Builder setDrmConfiguration(androidx.media3.common.MediaItem.DrmConfiguration a0) {
      exo.setDrmConfiguration(androidx.media3.common.MediaItem.DrmConfiguration.toExo(a0));
      return this;
    }
  
    public Builder setStreamKeys(java.util.List<androidx.media3.common.StreamKey> a0) {
      // Unlike media3, which treats a null list as empty, a null list throws NullPointerException
      // here because Lists.transform rejects it. A null element also throws, since toExo passes it
      // through as null and ImmutableList.copyOf refuses nulls.
      exo.setStreamKeys(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.StreamKey::toExo)));
      return this;
    }
  
    public Builder setCustomCacheKey(java.lang.String a0) {
      exo.setCustomCacheKey(a0);
      return this;
    }
  
    public Builder setSubtitleConfigurations(java.util.List<androidx.media3.common.MediaItem.SubtitleConfiguration> a0) {
      exo.setSubtitleConfigurations(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.MediaItem.SubtitleConfiguration::toExo)));
      return this;
    }
  
    public Builder setAdsConfiguration(androidx.media3.common.MediaItem.AdsConfiguration a0) {
      exo.setAdsConfiguration(androidx.media3.common.MediaItem.AdsConfiguration.toExo(a0));
      return this;
    }
  
    public Builder setLiveConfiguration(androidx.media3.common.MediaItem.LiveConfiguration a0) {
      exo.setLiveConfiguration(androidx.media3.common.MediaItem.LiveConfiguration.toExo(a0));
      return this;
    }
  
    public Builder setTag(java.lang.Object a0) {
      exo.setTag(a0);
      return this;
    }
  
    public Builder setMediaMetadata(androidx.media3.common.MediaMetadata a0) {
      exo.setMediaMetadata(androidx.media3.common.MediaMetadata.toExo(a0));
      return this;
    }
  
    public Builder setRequestMetadata(androidx.media3.common.MediaItem.RequestMetadata a0) {
      exo.setRequestMetadata(androidx.media3.common.MediaItem.RequestMetadata.toExo(a0));
      return this;
    }
  
    public androidx.media3.common.MediaItem build() {
      return androidx.media3.common.MediaItem.fromExo(exo.build());
    }
  
  }
  public static final class LocalConfiguration {
    public final android.net.Uri uri;
    public final java.lang.String mimeType;
    public final androidx.media3.common.MediaItem.DrmConfiguration drmConfiguration;
    public final androidx.media3.common.MediaItem.AdsConfiguration adsConfiguration;
    public final java.util.List<androidx.media3.common.StreamKey> streamKeys;
    public final java.lang.String customCacheKey;
    public final com.google.common.collect.ImmutableList<androidx.media3.common.MediaItem.SubtitleConfiguration> subtitleConfigurations;
    public final java.lang.Object tag;
  
    private final com.google.android.exoplayer2.MediaItem.LocalConfiguration exo;
  
    private LocalConfiguration(com.google.android.exoplayer2.MediaItem.LocalConfiguration exo) {
      this.exo = exo;
      this.uri = exo.uri;
      this.mimeType = exo.mimeType;
      this.drmConfiguration = androidx.media3.common.MediaItem.DrmConfiguration.fromExo(exo.drmConfiguration);
      this.adsConfiguration = androidx.media3.common.MediaItem.AdsConfiguration.fromExo(exo.adsConfiguration);
      this.streamKeys = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.streamKeys, androidx.media3.common.StreamKey::fromExo));
      this.customCacheKey = exo.customCacheKey;
      this.subtitleConfigurations = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.subtitleConfigurations, androidx.media3.common.MediaItem.SubtitleConfiguration::fromExo));
      this.tag = exo.tag;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static LocalConfiguration fromExo(com.google.android.exoplayer2.MediaItem.LocalConfiguration exo) {
      return exo == null ? null : new LocalConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.LocalConfiguration toExo(LocalConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof LocalConfiguration && exo.equals(((LocalConfiguration) o).exo);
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
  public static final class LiveConfiguration {
    public static final androidx.media3.common.MediaItem.LiveConfiguration UNSET = androidx.media3.common.MediaItem.LiveConfiguration.fromExo(com.google.android.exoplayer2.MediaItem.LiveConfiguration.UNSET);
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;
  
    private final com.google.android.exoplayer2.MediaItem.LiveConfiguration exo;
  
    private LiveConfiguration(com.google.android.exoplayer2.MediaItem.LiveConfiguration exo) {
      this.exo = exo;
      this.targetOffsetMs = exo.targetOffsetMs;
      this.minOffsetMs = exo.minOffsetMs;
      this.maxOffsetMs = exo.maxOffsetMs;
      this.minPlaybackSpeed = exo.minPlaybackSpeed;
      this.maxPlaybackSpeed = exo.maxPlaybackSpeed;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static LiveConfiguration fromExo(com.google.android.exoplayer2.MediaItem.LiveConfiguration exo) {
      return exo == null ? null : new LiveConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.LiveConfiguration toExo(LiveConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    public LiveConfiguration(long a0, long a1, long a2, float a3, float a4) {
      this(new com.google.android.exoplayer2.MediaItem.LiveConfiguration(a0, a1, a2, a3, a4));
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof LiveConfiguration && exo.equals(((LiveConfiguration) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.LiveConfiguration.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.LiveConfiguration.Builder exo) {
        this.exo = exo;
      }
    
      public Builder() {
        this(new com.google.android.exoplayer2.MediaItem.LiveConfiguration.Builder());
      }
    
      public Builder setTargetOffsetMs(long a0) {
        exo.setTargetOffsetMs(a0);
        return this;
      }
    
      public Builder setMinOffsetMs(long a0) {
        exo.setMinOffsetMs(a0);
        return this;
      }
    
      public Builder setMaxOffsetMs(long a0) {
        exo.setMaxOffsetMs(a0);
        return this;
      }
    
      public Builder setMinPlaybackSpeed(float a0) {
        exo.setMinPlaybackSpeed(a0);
        return this;
      }
    
      public Builder setMaxPlaybackSpeed(float a0) {
        exo.setMaxPlaybackSpeed(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.LiveConfiguration build() {
        return androidx.media3.common.MediaItem.LiveConfiguration.fromExo(exo.build());
      }
    
    }
  }
  public static final class ClippingConfiguration {
    public static final androidx.media3.common.MediaItem.ClippingConfiguration UNSET = androidx.media3.common.MediaItem.ClippingConfiguration.fromExo(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.UNSET);
    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;
  
    private final com.google.android.exoplayer2.MediaItem.ClippingConfiguration exo;
  
    private ClippingConfiguration(com.google.android.exoplayer2.MediaItem.ClippingConfiguration exo) {
      this.exo = exo;
      this.startPositionMs = exo.startPositionMs;
      this.endPositionMs = exo.endPositionMs;
      this.relativeToLiveWindow = exo.relativeToLiveWindow;
      this.relativeToDefaultPosition = exo.relativeToDefaultPosition;
      this.startsAtKeyFrame = exo.startsAtKeyFrame;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static ClippingConfiguration fromExo(com.google.android.exoplayer2.MediaItem.ClippingConfiguration exo) {
      return exo == null ? null : new ClippingConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.ClippingConfiguration toExo(ClippingConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof ClippingConfiguration && exo.equals(((ClippingConfiguration) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder exo) {
        this.exo = exo;
      }
    
      public Builder() {
        this(new com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder());
      }
    
      public Builder setStartPositionMs(long a0) {
        exo.setStartPositionMs(a0);
        return this;
      }
    
      public Builder setEndPositionMs(long a0) {
        exo.setEndPositionMs(a0);
        return this;
      }
    
      public Builder setRelativeToLiveWindow(boolean a0) {
        exo.setRelativeToLiveWindow(a0);
        return this;
      }
    
      public Builder setRelativeToDefaultPosition(boolean a0) {
        exo.setRelativeToDefaultPosition(a0);
        return this;
      }
    
      public Builder setStartsAtKeyFrame(boolean a0) {
        exo.setStartsAtKeyFrame(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.ClippingConfiguration build() {
        return androidx.media3.common.MediaItem.ClippingConfiguration.fromExo(exo.build());
      }
    
    }
  }
  public static final class RequestMetadata {
    public static final androidx.media3.common.MediaItem.RequestMetadata EMPTY = androidx.media3.common.MediaItem.RequestMetadata.fromExo(com.google.android.exoplayer2.MediaItem.RequestMetadata.EMPTY);
    public final android.net.Uri mediaUri;
    public final java.lang.String searchQuery;
    public final android.os.Bundle extras;
  
    private final com.google.android.exoplayer2.MediaItem.RequestMetadata exo;
  
    private RequestMetadata(com.google.android.exoplayer2.MediaItem.RequestMetadata exo) {
      this.exo = exo;
      this.mediaUri = exo.mediaUri;
      this.searchQuery = exo.searchQuery;
      this.extras = exo.extras;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static RequestMetadata fromExo(com.google.android.exoplayer2.MediaItem.RequestMetadata exo) {
      return exo == null ? null : new RequestMetadata(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.RequestMetadata toExo(RequestMetadata value) {
      return value == null ? null : value.exo;
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof RequestMetadata && exo.equals(((RequestMetadata) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.RequestMetadata.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.RequestMetadata.Builder exo) {
        this.exo = exo;
      }
    
      public Builder() {
        this(new com.google.android.exoplayer2.MediaItem.RequestMetadata.Builder());
      }
    
      public Builder setMediaUri(android.net.Uri a0) {
        exo.setMediaUri(a0);
        return this;
      }
    
      public Builder setSearchQuery(java.lang.String a0) {
        exo.setSearchQuery(a0);
        return this;
      }
    
      public Builder setExtras(android.os.Bundle a0) {
        exo.setExtras(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.RequestMetadata build() {
        return androidx.media3.common.MediaItem.RequestMetadata.fromExo(exo.build());
      }
    
    }
  }
  public static final class DrmConfiguration {
    public final java.util.UUID scheme;
    public final java.util.UUID uuid;
    public final android.net.Uri licenseUri;
    public final com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> requestHeaders;
    public final com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> licenseRequestHeaders;
    public final boolean multiSession;
    public final boolean playClearContentWithoutKey;
    public final boolean forceDefaultLicenseUri;
    public final com.google.common.collect.ImmutableList<java.lang.Integer> sessionForClearTypes;
    public final com.google.common.collect.ImmutableList<java.lang.Integer> forcedSessionTrackTypes;
  
    private final com.google.android.exoplayer2.MediaItem.DrmConfiguration exo;
  
    private DrmConfiguration(com.google.android.exoplayer2.MediaItem.DrmConfiguration exo) {
      this.exo = exo;
      this.scheme = exo.scheme;
      this.uuid = exo.uuid;
      this.licenseUri = exo.licenseUri;
      this.requestHeaders = exo.requestHeaders;
      this.licenseRequestHeaders = exo.licenseRequestHeaders;
      this.multiSession = exo.multiSession;
      this.playClearContentWithoutKey = exo.playClearContentWithoutKey;
      this.forceDefaultLicenseUri = exo.forceDefaultLicenseUri;
      this.sessionForClearTypes = exo.sessionForClearTypes;
      this.forcedSessionTrackTypes = exo.forcedSessionTrackTypes;
    }
  
    public byte[] getKeySetId() {
      return exo.getKeySetId();
    }

    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static DrmConfiguration fromExo(com.google.android.exoplayer2.MediaItem.DrmConfiguration exo) {
      return exo == null ? null : new DrmConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.DrmConfiguration toExo(DrmConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof DrmConfiguration && exo.equals(((DrmConfiguration) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.DrmConfiguration.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.DrmConfiguration.Builder exo) {
        this.exo = exo;
      }
    
      public Builder(java.util.UUID a0) {
        this(new com.google.android.exoplayer2.MediaItem.DrmConfiguration.Builder(a0));
      }
    
      public Builder setScheme(java.util.UUID a0) {
        exo.setScheme(a0);
        return this;
      }
    
      public Builder setLicenseUri(android.net.Uri a0) {
        exo.setLicenseUri(a0);
        return this;
      }
    
      public Builder setLicenseUri(java.lang.String a0) {
        exo.setLicenseUri(a0);
        return this;
      }
    
      public Builder setLicenseRequestHeaders(java.util.Map<java.lang.String, java.lang.String> a0) {
        exo.setLicenseRequestHeaders(a0);
        return this;
      }
    
      public Builder setMultiSession(boolean a0) {
        exo.setMultiSession(a0);
        return this;
      }
    
      public Builder setForceDefaultLicenseUri(boolean a0) {
        exo.setForceDefaultLicenseUri(a0);
        return this;
      }
    
      public Builder setPlayClearContentWithoutKey(boolean a0) {
        exo.setPlayClearContentWithoutKey(a0);
        return this;
      }
    
      public Builder forceSessionsForAudioAndVideoTracks(boolean a0) {
        exo.forceSessionsForAudioAndVideoTracks(a0);
        return this;
      }
    
      public Builder setForceSessionsForAudioAndVideoTracks(boolean a0) {
        exo.setForceSessionsForAudioAndVideoTracks(a0);
        return this;
      }
    
      public Builder setForcedSessionTrackTypes(java.util.List<java.lang.Integer> a0) {
        exo.setForcedSessionTrackTypes(a0);
        return this;
      }
    
      public Builder setKeySetId(byte[] a0) {
        exo.setKeySetId(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.DrmConfiguration build() {
        return androidx.media3.common.MediaItem.DrmConfiguration.fromExo(exo.build());
      }
    
    }
  }
  public static final class AdsConfiguration {
    public final android.net.Uri adTagUri;
    public final java.lang.Object adsId;
  
    private final com.google.android.exoplayer2.MediaItem.AdsConfiguration exo;
  
    private AdsConfiguration(com.google.android.exoplayer2.MediaItem.AdsConfiguration exo) {
      this.exo = exo;
      this.adTagUri = exo.adTagUri;
      this.adsId = exo.adsId;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static AdsConfiguration fromExo(com.google.android.exoplayer2.MediaItem.AdsConfiguration exo) {
      return exo == null ? null : new AdsConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.AdsConfiguration toExo(AdsConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof AdsConfiguration && exo.equals(((AdsConfiguration) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.AdsConfiguration.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.AdsConfiguration.Builder exo) {
        this.exo = exo;
      }
    
      public Builder(android.net.Uri a0) {
        this(new com.google.android.exoplayer2.MediaItem.AdsConfiguration.Builder(a0));
      }
    
      public Builder setAdsId(java.lang.Object a0) {
        exo.setAdsId(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.AdsConfiguration build() {
        return androidx.media3.common.MediaItem.AdsConfiguration.fromExo(exo.build());
      }
    
    }
  }
  public static final class SubtitleConfiguration {
    public final android.net.Uri uri;
    public final java.lang.String mimeType;
    public final java.lang.String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final java.lang.String label;
    public final java.lang.String id;
  
    private final com.google.android.exoplayer2.MediaItem.SubtitleConfiguration exo;
  
    private SubtitleConfiguration(com.google.android.exoplayer2.MediaItem.SubtitleConfiguration exo) {
      this.exo = exo;
      this.uri = exo.uri;
      this.mimeType = exo.mimeType;
      this.language = exo.language;
      this.selectionFlags = exo.selectionFlags;
      this.roleFlags = exo.roleFlags;
      this.label = exo.label;
      this.id = exo.id;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static SubtitleConfiguration fromExo(com.google.android.exoplayer2.MediaItem.SubtitleConfiguration exo) {
      return exo == null ? null : new SubtitleConfiguration(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.MediaItem.SubtitleConfiguration toExo(SubtitleConfiguration value) {
      return value == null ? null : value.exo;
    }
  
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof SubtitleConfiguration && exo.equals(((SubtitleConfiguration) o).exo);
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
    
      private final com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder exo;
    
      protected Builder(com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder exo) {
        this.exo = exo;
      }
    
      public Builder(android.net.Uri a0) {
        this(new com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder(a0));
      }
    
      public Builder setUri(android.net.Uri a0) {
        exo.setUri(a0);
        return this;
      }
    
      public Builder setMimeType(java.lang.String a0) {
        exo.setMimeType(a0);
        return this;
      }
    
      public Builder setLanguage(java.lang.String a0) {
        exo.setLanguage(a0);
        return this;
      }
    
      public Builder setSelectionFlags(int a0) {
        exo.setSelectionFlags(a0);
        return this;
      }
    
      public Builder setRoleFlags(int a0) {
        exo.setRoleFlags(a0);
        return this;
      }
    
      public Builder setLabel(java.lang.String a0) {
        exo.setLabel(a0);
        return this;
      }
    
      public Builder setId(java.lang.String a0) {
        exo.setId(a0);
        return this;
      }
    
      public androidx.media3.common.MediaItem.SubtitleConfiguration build() {
        return androidx.media3.common.MediaItem.SubtitleConfiguration.fromExo(exo.build());
      }
    
    }
  }
}
