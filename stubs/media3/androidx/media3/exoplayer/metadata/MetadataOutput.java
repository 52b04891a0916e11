// Stand-in for androidx.media3.exoplayer.metadata.MetadataOutput (media3 is not served): receives the metadata a
// metadata renderer decodes, in media3 types.
package androidx.media3.exoplayer.metadata;

import androidx.media3.common.Metadata;

public interface MetadataOutput {

  void onMetadata(Metadata metadata);

  /** An ExoPlayer 2.19.1 output that hands each metadata on to this one. */
  default com.google.android.exoplayer2.metadata.MetadataOutput toExo() {
    return metadata -> onMetadata(Metadata.fromExo(metadata));
  }
}
