// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist and hands on
// to it.
package androidx.media3.exoplayer.hls.playlist;

public final class HlsMultivariantPlaylist extends HlsPlaylist {
  public static final androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist EMPTY = androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.EMPTY);
  public static final int GROUP_INDEX_VARIANT = com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.GROUP_INDEX_VARIANT;
  public static final int GROUP_INDEX_AUDIO = com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.GROUP_INDEX_AUDIO;
  public static final int GROUP_INDEX_SUBTITLE = com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.GROUP_INDEX_SUBTITLE;
  public final java.util.List<android.net.Uri> mediaPlaylistUrls;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant> variants;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> videos;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> audios;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> subtitles;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> closedCaptions;
  public final androidx.media3.common.Format muxedAudioFormat;
  public final java.util.List<androidx.media3.common.Format> muxedCaptionFormats;
  public final java.util.Map<java.lang.String, java.lang.String> variableDefinitions;
  public final java.util.List<androidx.media3.common.DrmInitData> sessionKeyDrmInitData;

  private final com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist exo;

  private HlsMultivariantPlaylist(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist exo) {
    super(exo);
    this.exo = exo;
    this.mediaPlaylistUrls = exo.mediaPlaylistUrls;
    this.variants = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.variants, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant::fromExo));
    this.videos = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.videos, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::fromExo));
    this.audios = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.audios, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::fromExo));
    this.subtitles = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.subtitles, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::fromExo));
    this.closedCaptions = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.closedCaptions, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::fromExo));
    this.muxedAudioFormat = androidx.media3.common.Format.fromExo(exo.muxedAudioFormat);
    this.muxedCaptionFormats = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.muxedCaptionFormats, androidx.media3.common.Format::fromExo));
    this.variableDefinitions = exo.variableDefinitions;
    this.sessionKeyDrmInitData = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.sessionKeyDrmInitData, androidx.media3.common.DrmInitData::fromExo));
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static HlsMultivariantPlaylist fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist exo) {
    return exo == null ? null : new HlsMultivariantPlaylist(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist toExo(HlsMultivariantPlaylist value) {
    return value == null ? null : value.exo;
  }

  public HlsMultivariantPlaylist(java.lang.String a0, java.util.List<java.lang.String> a1, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant> a2, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> a3, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> a4, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> a5, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition> a6, androidx.media3.common.Format a7, java.util.List<androidx.media3.common.Format> a8, boolean a9, java.util.Map<java.lang.String, java.lang.String> a10, java.util.List<androidx.media3.common.DrmInitData> a11) {
    // Unlike media3, whose playlist keeps the Variant and Rendition objects it is given, this stub
    // turns each one into its ExoPlayer 2.19.1 value and wraps it again, so the variants list
    // holds new wrappers and a check with == against a variant that was passed in is false.
    this(new com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist(a0, a1, com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a2, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant::toExo)), com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a3, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::toExo)), com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a4, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::toExo)), com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a5, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::toExo)), com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a6, androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Rendition::toExo)), androidx.media3.common.Format.toExo(a7), com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a8, androidx.media3.common.Format::toExo)), a9, a10, com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a11, androidx.media3.common.DrmInitData::toExo))));
  }

  public static androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist createSingleVariantMultivariantPlaylist(java.lang.String a0) {
    return androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.createSingleVariantMultivariantPlaylist(a0));
  }

  @Override
  public boolean equals(Object o) {
    // The media3 class keeps Object's identity equality. Here two wrappers of one ExoPlayer 2.19.1
    // playlist are equal, because equals and hashCode go to the wrapped value. Variant and
    // Rendition do the same.
    return o instanceof HlsMultivariantPlaylist && exo.equals(((HlsMultivariantPlaylist) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class Variant {
    public final android.net.Uri url;
    public final androidx.media3.common.Format format;
    public final java.lang.String videoGroupId;
    public final java.lang.String audioGroupId;
    public final java.lang.String subtitleGroupId;
    public final java.lang.String captionGroupId;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant exo;
  
    private Variant(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant exo) {
      this.exo = exo;
      this.url = exo.url;
      this.format = androidx.media3.common.Format.fromExo(exo.format);
      this.videoGroupId = exo.videoGroupId;
      this.audioGroupId = exo.audioGroupId;
      this.subtitleGroupId = exo.subtitleGroupId;
      this.captionGroupId = exo.captionGroupId;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static Variant fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant exo) {
      return exo == null ? null : new Variant(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant toExo(Variant value) {
      return value == null ? null : value.exo;
    }
  
    public Variant(android.net.Uri a0, androidx.media3.common.Format a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant(a0, androidx.media3.common.Format.toExo(a1), a2, a3, a4, a5));
    }
  
    public static androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant createMediaPlaylistVariantUrl(android.net.Uri a0) {
      return androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant.fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Variant.createMediaPlaylistVariantUrl(a0));
    }
  
    public androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant copyWithFormat(androidx.media3.common.Format a0) {
      return androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.Variant.fromExo(exo.copyWithFormat(androidx.media3.common.Format.toExo(a0)));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof Variant && exo.equals(((Variant) o).exo);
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
  public static final class Rendition {
    public final android.net.Uri url;
    public final androidx.media3.common.Format format;
    public final java.lang.String groupId;
    public final java.lang.String name;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Rendition exo;
  
    private Rendition(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Rendition exo) {
      this.exo = exo;
      this.url = exo.url;
      this.format = androidx.media3.common.Format.fromExo(exo.format);
      this.groupId = exo.groupId;
      this.name = exo.name;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static Rendition fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Rendition exo) {
      return exo == null ? null : new Rendition(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Rendition toExo(Rendition value) {
      return value == null ? null : value.exo;
    }
  
    public Rendition(android.net.Uri a0, androidx.media3.common.Format a1, java.lang.String a2, java.lang.String a3) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist.Rendition(a0, androidx.media3.common.Format.toExo(a1), a2, a3));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof Rendition && exo.equals(((Rendition) o).exo);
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
