// Stand-in for androidx.media3.extractor.metadata.id3.Id3Decoder (media3 is not served): the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.metadata.id3.Id3Decoder decodes, and its frames are shown under their media3 names.
package androidx.media3.extractor.metadata.id3;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;

public final class Id3Decoder {

  /** Decides which frames are decoded; null decodes all of them. */
  public interface FramePredicate extends com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {}

  private final com.google.android.exoplayer2.metadata.id3.Id3Decoder exo;

  public Id3Decoder(@Nullable FramePredicate framePredicate) {
    exo = new com.google.android.exoplayer2.metadata.id3.Id3Decoder(framePredicate);
  }

  /** The frames of an ID3 tag, or null when the data holds no valid tag. */
  @Nullable
  public Metadata decode(byte[] data, int size) {
    com.google.android.exoplayer2.metadata.Metadata metadata = exo.decode(data, size);
    return metadata == null ? null : Metadata.fromExo(metadata);
  }
}
