// Stand-in for androidx.media3.extractor.metadata.id3.Id3Frame (media3 is not served): an ID3 frame, standing
// for a served ExoPlayer 2.19.1 com.google.android.exoplayer2.metadata.id3.Id3Frame.
package androidx.media3.extractor.metadata.id3;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;

public abstract class Id3Frame implements Metadata.Entry {

  public final String id;

  public Id3Frame(String id) {
    this.id = id;
  }

  /** The media3 frame type for an ExoPlayer 2.19.1 frame. */
  public static Id3Frame fromExo(com.google.android.exoplayer2.metadata.id3.Id3Frame frame) {
    if (frame instanceof com.google.android.exoplayer2.metadata.id3.PrivFrame) {
      return PrivFrame.fromExo((com.google.android.exoplayer2.metadata.id3.PrivFrame) frame);
    }
    if (frame instanceof com.google.android.exoplayer2.metadata.id3.TextInformationFrame) {
      return TextInformationFrame.fromExo((com.google.android.exoplayer2.metadata.id3.TextInformationFrame) frame);
    }
    return new Other(frame);
  }

  @Override
  public String toString() {
    return id;
  }

  /** A frame of a kind the code names no media3 type for. */
  private static final class Other extends Id3Frame {
    private final com.google.android.exoplayer2.metadata.id3.Id3Frame exo;

    Other(com.google.android.exoplayer2.metadata.id3.Id3Frame exo) {
      super(exo.id);
      this.exo = exo;
    }

    @Override
    public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
      return exo;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof Other && exo.equals(((Other) o).exo);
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
