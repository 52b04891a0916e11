// Stand-in for androidx.media3.extractor.metadata.id3.TextInformationFrame (media3 is not served): wraps the
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.metadata.id3.TextInformationFrame and hands on to it.
package androidx.media3.extractor.metadata.id3;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Reads every field from a wrapped ExoPlayer frame, which also supplies equality, hash and text.
 */
public final class TextInformationFrame extends Id3Frame {

  @Nullable public final String description;
  @Deprecated public final String value;
  public final ImmutableList<String> values;
  private final com.google.android.exoplayer2.metadata.id3.TextInformationFrame exo;

  public TextInformationFrame(String id, @Nullable String description, List<String> values) {
    this(new com.google.android.exoplayer2.metadata.id3.TextInformationFrame(id, description, values));
  }

  private TextInformationFrame(com.google.android.exoplayer2.metadata.id3.TextInformationFrame exo) {
    super(exo.id);
    this.exo = exo;
    this.description = exo.description;
    this.value = exo.value;
    this.values = exo.values;
  }

  /**
   * fromExo, absent from media3, gives null for a null frame.
   */
  public static TextInformationFrame fromExo(com.google.android.exoplayer2.metadata.id3.TextInformationFrame exo) {
    return exo == null ? null : new TextInformationFrame(exo);
  }

  @Override
  public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
    return exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof TextInformationFrame && exo.equals(((TextInformationFrame) o).exo);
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
