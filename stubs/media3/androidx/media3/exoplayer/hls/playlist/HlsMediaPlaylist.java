// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist and hands on
// to it.
package androidx.media3.exoplayer.hls.playlist;

public final class HlsMediaPlaylist extends HlsPlaylist {
  public static final int PLAYLIST_TYPE_UNKNOWN = com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN;
  public static final int PLAYLIST_TYPE_VOD = com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.PLAYLIST_TYPE_VOD;
  public static final int PLAYLIST_TYPE_EVENT = com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.PLAYLIST_TYPE_EVENT;
  public final int playlistType;
  public final long startOffsetUs;
  public final boolean hasPositiveStartOffset;
  public final boolean preciseStart;
  public final long startTimeUs;
  public final boolean hasDiscontinuitySequence;
  public final int discontinuitySequence;
  public final long mediaSequence;
  public final int version;
  public final long targetDurationUs;
  public final long partTargetDurationUs;
  public final boolean hasEndTag;
  public final boolean hasProgramDateTime;
  public final androidx.media3.common.DrmInitData protectionSchemes;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment> segments;
  public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part> trailingParts;
  public final long durationUs;
  /**
   * Media3's HlsMediaPlaylist also has a renditionReports map and a RenditionReport type, but this
   * stub exposes neither.
   */
  public final androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.ServerControl serverControl;

  private final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist exo;

  /**
   * This constructor is private, unlike media3's public constructor that takes every field. Here a
   * playlist can only come from fromExo, copyWith or copyWithEndTag.
   */
  private HlsMediaPlaylist(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist exo) {
    super(exo);
    this.exo = exo;
    this.playlistType = exo.playlistType;
    this.startOffsetUs = exo.startOffsetUs;
    this.hasPositiveStartOffset = exo.hasPositiveStartOffset;
    this.preciseStart = exo.preciseStart;
    this.startTimeUs = exo.startTimeUs;
    this.hasDiscontinuitySequence = exo.hasDiscontinuitySequence;
    this.discontinuitySequence = exo.discontinuitySequence;
    this.mediaSequence = exo.mediaSequence;
    this.version = exo.version;
    this.targetDurationUs = exo.targetDurationUs;
    this.partTargetDurationUs = exo.partTargetDurationUs;
    this.hasEndTag = exo.hasEndTag;
    this.hasProgramDateTime = exo.hasProgramDateTime;
    this.protectionSchemes = androidx.media3.common.DrmInitData.fromExo(exo.protectionSchemes);
    this.segments = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.segments, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment::fromExo));
    this.trailingParts = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.trailingParts, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part::fromExo));
    this.durationUs = exo.durationUs;
    this.serverControl = androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.ServerControl.fromExo(exo.serverControl);
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static HlsMediaPlaylist fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist exo) {
    return exo == null ? null : new HlsMediaPlaylist(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist toExo(HlsMediaPlaylist value) {
    return value == null ? null : value.exo;
  }

  public boolean isNewerThan(androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist a0) {
    return exo.isNewerThan(androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.toExo(a0));
  }

  public long getEndTimeUs() {
    return exo.getEndTimeUs();
  }

  public androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist copyWith(long a0, int a1) {
    return androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.fromExo(exo.copyWith(a0, a1));
  }

  public androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist copyWithEndTag() {
    return androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.fromExo(exo.copyWithEndTag());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HlsMediaPlaylist && exo.equals(((HlsMediaPlaylist) o).exo);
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
   * Media3's SegmentBase implements Comparable<Long> and compares by relativeStartTimeUs. This
   * stub's SegmentBase does not, so segment lists cannot be binary-searched by start time through
   * it.
   */
  public static class SegmentBase {
    public final java.lang.String url;
    public final androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment initializationSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final androidx.media3.common.DrmInitData drmInitData;
    public final java.lang.String fullSegmentEncryptionKeyUri;
    public final java.lang.String encryptionIV;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase exo;
  
    protected SegmentBase(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase exo) {
      this.exo = exo;
      this.url = exo.url;
      this.initializationSegment = androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment.fromExo(exo.initializationSegment);
      this.durationUs = exo.durationUs;
      this.relativeDiscontinuitySequence = exo.relativeDiscontinuitySequence;
      this.relativeStartTimeUs = exo.relativeStartTimeUs;
      this.drmInitData = androidx.media3.common.DrmInitData.fromExo(exo.drmInitData);
      this.fullSegmentEncryptionKeyUri = exo.fullSegmentEncryptionKeyUri;
      this.encryptionIV = exo.encryptionIV;
      this.byteRangeOffset = exo.byteRangeOffset;
      this.byteRangeLength = exo.byteRangeLength;
      this.hasGapTag = exo.hasGapTag;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static SegmentBase fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase exo) {
      return exo == null ? null : new SegmentBase(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase toExo(SegmentBase value) {
      return value == null ? null : value.exo;
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof SegmentBase && exo.equals(((SegmentBase) o).exo);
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
  public static final class Segment extends SegmentBase {
    public final java.lang.String title;
    public final java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part> parts;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment exo;
  
    private Segment(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment exo) {
      super(exo);
      this.exo = exo;
      this.title = exo.title;
      this.parts = com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.parts, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part::fromExo));
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static Segment fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment exo) {
      return exo == null ? null : new Segment(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment toExo(Segment value) {
      return value == null ? null : value.exo;
    }
  
    public Segment(java.lang.String a0, long a1, long a2, java.lang.String a3, java.lang.String a4) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment(a0, a1, a2, a3, a4));
    }
  
    public Segment(java.lang.String a0, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment a1, java.lang.String a2, long a3, int a4, long a5, androidx.media3.common.DrmInitData a6, java.lang.String a7, java.lang.String a8, long a9, long a10, boolean a11, java.util.List<androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part> a12) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment(a0, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment.toExo(a1), a2, a3, a4, a5, androidx.media3.common.DrmInitData.toExo(a6), a7, a8, a9, a10, a11, com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a12, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part::toExo))));
    }
  
    public androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment copyWith(long a0, int a1) {
      return androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment.fromExo(exo.copyWith(a0, a1));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof Segment && exo.equals(((Segment) o).exo);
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
  public static final class Part extends SegmentBase {
    public final boolean isIndependent;
    public final boolean isPreload;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part exo;
  
    private Part(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part exo) {
      super(exo);
      this.exo = exo;
      this.isIndependent = exo.isIndependent;
      this.isPreload = exo.isPreload;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static Part fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part exo) {
      return exo == null ? null : new Part(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part toExo(Part value) {
      return value == null ? null : value.exo;
    }
  
    public Part(java.lang.String a0, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment a1, long a2, int a3, long a4, androidx.media3.common.DrmInitData a5, java.lang.String a6, java.lang.String a7, long a8, long a9, boolean a10, boolean a11, boolean a12) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part(a0, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment.toExo(a1), a2, a3, a4, androidx.media3.common.DrmInitData.toExo(a5), a6, a7, a8, a9, a10, a11, a12));
    }
  
    public androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part copyWith(long a0, int a1) {
      return androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Part.fromExo(exo.copyWith(a0, a1));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof Part && exo.equals(((Part) o).exo);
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
  public static final class ServerControl {
    public final long skipUntilUs;
    public final boolean canSkipDateRanges;
    public final long holdBackUs;
    public final long partHoldBackUs;
    public final boolean canBlockReload;
  
    private final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.ServerControl exo;
  
    private ServerControl(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.ServerControl exo) {
      this.exo = exo;
      this.skipUntilUs = exo.skipUntilUs;
      this.canSkipDateRanges = exo.canSkipDateRanges;
      this.holdBackUs = exo.holdBackUs;
      this.partHoldBackUs = exo.partHoldBackUs;
      this.canBlockReload = exo.canBlockReload;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static ServerControl fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.ServerControl exo) {
      return exo == null ? null : new ServerControl(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.ServerControl toExo(ServerControl value) {
      return value == null ? null : value.exo;
    }
  
    public ServerControl(long a0, boolean a1, long a2, long a3, boolean a4) {
      this(new com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.ServerControl(a0, a1, a2, a3, a4));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof ServerControl && exo.equals(((ServerControl) o).exo);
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
