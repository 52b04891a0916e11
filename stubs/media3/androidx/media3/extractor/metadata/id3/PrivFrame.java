// Stand-in for androidx.media3.extractor.metadata.id3.PrivFrame (media3 is not served): wraps the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.metadata.id3.PrivFrame and hands on to it.
package androidx.media3.extractor.metadata.id3;

import androidx.annotation.Nullable;

/**
 * Copies owner and privateData from a wrapped ExoPlayer PrivFrame, which also supplies equality,
 * hash and text.
 */
public final class PrivFrame extends Id3Frame {

  public static final String ID = com.google.android.exoplayer2.metadata.id3.PrivFrame.ID;

  public final String owner;
  public final byte[] privateData;
  private final com.google.android.exoplayer2.metadata.id3.PrivFrame exo;

  public PrivFrame(String owner, byte[] privateData) {
    this(new com.google.android.exoplayer2.metadata.id3.PrivFrame(owner, privateData));
  }

  private PrivFrame(com.google.android.exoplayer2.metadata.id3.PrivFrame exo) {
    super(exo.id);
    this.exo = exo;
    this.owner = exo.owner;
    this.privateData = exo.privateData;
  }

  public static PrivFrame fromExo(com.google.android.exoplayer2.metadata.id3.PrivFrame exo) {
    return exo == null ? null : new PrivFrame(exo);
  }

  @Override
  public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
    return exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof PrivFrame && exo.equals(((PrivFrame) o).exo);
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
