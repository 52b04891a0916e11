// Stand-in for androidx.media3.exoplayer.source.chunk.MediaChunk (media3 is not served): a loaded or loading media
// chunk, as track selection sees its queue; it wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.chunk.MediaChunk and hands on to it. Two wrappers of one ExoPlayer chunk are
// equal.
package androidx.media3.exoplayer.source.chunk;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;

public class MediaChunk {

  public final DataSpec dataSpec;
  public final int type;
  public final Format trackFormat;
  public final int trackSelectionReason;
  @Nullable public final Object trackSelectionData;
  public final long startTimeUs;
  public final long endTimeUs;
  public final long chunkIndex;
  private final com.google.android.exoplayer2.source.chunk.MediaChunk exo;

  private MediaChunk(com.google.android.exoplayer2.source.chunk.MediaChunk exo) {
    this.exo = exo;
    this.dataSpec = DataSpec.fromExo(exo.dataSpec);
    this.type = exo.type;
    this.trackFormat = Format.fromExo(exo.trackFormat);
    this.trackSelectionReason = exo.trackSelectionReason;
    this.trackSelectionData = exo.trackSelectionData;
    this.startTimeUs = exo.startTimeUs;
    this.endTimeUs = exo.endTimeUs;
    this.chunkIndex = exo.chunkIndex;
  }

  /** Wraps an ExoPlayer 2.19.1 chunk; null stays null. */
  @Nullable
  public static MediaChunk fromExo(@Nullable com.google.android.exoplayer2.source.chunk.MediaChunk exo) {
    return exo == null ? null : new MediaChunk(exo);
  }

  /** The ExoPlayer 2.19.1 chunk this wraps; null stays null. */
  @Nullable
  public static com.google.android.exoplayer2.source.chunk.MediaChunk toExo(@Nullable MediaChunk chunk) {
    return chunk == null ? null : chunk.exo;
  }

  public final long getDurationUs() {
    return exo.getDurationUs();
  }

  public final long bytesLoaded() {
    return exo.bytesLoaded();
  }

  public long getNextChunkIndex() {
    return exo.getNextChunkIndex();
  }

  public boolean isLoadCompleted() {
    return exo.isLoadCompleted();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof MediaChunk && exo == ((MediaChunk) o).exo;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(exo);
  }
}
