// Stand-in for androidx.media3.exoplayer.hls.HlsTrackMetadataEntry (media3 is not served): the HLS rendition and
// variants a track's format came from; it wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry and hands on to it.
package androidx.media3.exoplayer.hls;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the HLS group, name and variants a track came from, wrapping an ExoPlayer 2.19.1 entry:
 * VariantInfo lists convert both ways, and toExoEntry, equals, hashCode and toString defer to the
 * wrapped entry.
 */
public final class HlsTrackMetadataEntry implements Metadata.Entry {

  /** One variant (EXT-X-STREAM-INF) that names the track's rendition group. */
  public static final class VariantInfo {
    public final int averageBitrate;
    public final int peakBitrate;
    @Nullable public final String videoGroupId;
    @Nullable public final String audioGroupId;
    @Nullable public final String subtitleGroupId;
    @Nullable public final String captionGroupId;

    /**
     * VariantInfo does not override equals or hashCode here, unlike media3, where infos with the
     * same bitrates and group ids are equal.
     */
    public VariantInfo(int averageBitrate, int peakBitrate, @Nullable String videoGroupId,
        @Nullable String audioGroupId, @Nullable String subtitleGroupId, @Nullable String captionGroupId) {
      this.averageBitrate = averageBitrate;
      this.peakBitrate = peakBitrate;
      this.videoGroupId = videoGroupId;
      this.audioGroupId = audioGroupId;
      this.subtitleGroupId = subtitleGroupId;
      this.captionGroupId = captionGroupId;
    }

    com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry.VariantInfo toExo() {
      return new com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry.VariantInfo(averageBitrate, peakBitrate,
          videoGroupId, audioGroupId, subtitleGroupId, captionGroupId);
    }
  }

  @Nullable public final String groupId;
  @Nullable public final String name;
  public final List<VariantInfo> variantInfos;
  private final com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry exo;

  public HlsTrackMetadataEntry(@Nullable String groupId, @Nullable String name, List<VariantInfo> variantInfos) {
    this(new com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry(groupId, name, toExo(variantInfos)));
  }

  private HlsTrackMetadataEntry(com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry exo) {
    this.exo = exo;
    this.groupId = exo.groupId;
    this.name = exo.name;
    List<VariantInfo> infos = new ArrayList<>();
    for (com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry.VariantInfo v : exo.variantInfos) {
      infos.add(new VariantInfo(v.averageBitrate, v.peakBitrate, v.videoGroupId, v.audioGroupId, v.subtitleGroupId,
          v.captionGroupId));
    }
    this.variantInfos = Collections.unmodifiableList(infos);
  }

  private static List<com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry.VariantInfo> toExo(
      List<VariantInfo> variantInfos) {
    List<com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry.VariantInfo> out = new ArrayList<>();
    for (VariantInfo v : variantInfos) {
      out.add(v.toExo());
    }
    return out;
  }

  /** Wraps an ExoPlayer 2.19.1 entry; null stays null. */
  @Nullable
  public static HlsTrackMetadataEntry fromExo(@Nullable com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry exo) {
    return exo == null ? null : new HlsTrackMetadataEntry(exo);
  }

  @Override
  public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
    return exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof HlsTrackMetadataEntry && exo.equals(((HlsTrackMetadataEntry) o).exo);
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
