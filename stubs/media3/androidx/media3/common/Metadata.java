// Stand-in for androidx.media3.common.Metadata (media3 is not served): wraps the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.metadata.Metadata and hands on to it; its entries are given as the media3
// entry types the code checks for (ID3 frames, event messages, HLS track entries).
package androidx.media3.common;

import androidx.annotation.Nullable;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.ArrayList;
import java.util.List;

/**
 * Entries given to a constructor are turned into ExoPlayer entries and back, so get returns a
 * rebuilt entry rather than the object passed in, unlike media3, which keeps the passed entries;
 * copyWithAppendedEntries with no entries and copyWithPresentationTimeUs with the same time return
 * a new, equal wrapper where media3 returns this.
 */
public final class Metadata {

  /** One piece of timed metadata. */
  public interface Entry {
    /** The ExoPlayer 2.19.1 entry this stands for. */
    com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry();

    default void populateMediaMetadata(MediaMetadata.Builder builder) {}
  }

  /** An entry of a kind the code names no media3 type for. */
  private static final class OtherEntry implements Entry {
    private final com.google.android.exoplayer2.metadata.Metadata.Entry exo;

    OtherEntry(com.google.android.exoplayer2.metadata.Metadata.Entry exo) {
      this.exo = exo;
    }

    @Override
    public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
      return exo;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof OtherEntry && exo.equals(((OtherEntry) o).exo);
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

  public final long presentationTimeUs;
  private final com.google.android.exoplayer2.metadata.Metadata exo;
  private final Entry[] entries;

  private Metadata(com.google.android.exoplayer2.metadata.Metadata exo) {
    this.exo = exo;
    this.presentationTimeUs = exo.presentationTimeUs;
    entries = new Entry[exo.length()];
    for (int i = 0; i < entries.length; i++) {
      entries[i] = entryFromExo(exo.get(i));
    }
  }

  public Metadata(Entry... entries) {
    this(new com.google.android.exoplayer2.metadata.Metadata(toExoEntries(entries)));
  }

  public Metadata(long presentationTimeUs, Entry... entries) {
    this(new com.google.android.exoplayer2.metadata.Metadata(presentationTimeUs, toExoEntries(entries)));
  }

  public Metadata(List<? extends Entry> entries) {
    this(entries.toArray(new Entry[0]));
  }

  public Metadata(long presentationTimeUs, List<? extends Entry> entries) {
    this(presentationTimeUs, entries.toArray(new Entry[0]));
  }

  private static com.google.android.exoplayer2.metadata.Metadata.Entry[] toExoEntries(Entry[] entries) {
    com.google.android.exoplayer2.metadata.Metadata.Entry[] out =
        new com.google.android.exoplayer2.metadata.Metadata.Entry[entries.length];
    for (int i = 0; i < entries.length; i++) {
      out[i] = entries[i].toExoEntry();
    }
    return out;
  }

  /** The media3 entry type for an ExoPlayer 2.19.1 entry. */
  public static Entry entryFromExo(com.google.android.exoplayer2.metadata.Metadata.Entry entry) {
    if (entry instanceof com.google.android.exoplayer2.metadata.id3.Id3Frame) {
      return Id3Frame.fromExo((com.google.android.exoplayer2.metadata.id3.Id3Frame) entry);
    }
    if (entry instanceof com.google.android.exoplayer2.metadata.emsg.EventMessage) {
      return EventMessage.fromExo((com.google.android.exoplayer2.metadata.emsg.EventMessage) entry);
    }
    if (entry instanceof com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry) {
      return androidx.media3.exoplayer.hls.HlsTrackMetadataEntry.fromExo(
          (com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry) entry);
    }
    // Any other kind of entry becomes an OtherEntry, whose populateMediaMetadata does nothing, so
    // such entries add nothing to a MediaMetadata.Builder.
    return new OtherEntry(entry);
  }

  public int length() {
    return entries.length;
  }

  public Entry get(int index) {
    return entries[index];
  }

  public Metadata copyWithAppendedEntriesFrom(@Nullable Metadata other) {
    return other == null ? this : fromExo(exo.copyWithAppendedEntriesFrom(other.exo));
  }

  public Metadata copyWithAppendedEntries(Entry... entriesToAppend) {
    return fromExo(exo.copyWithAppendedEntries(toExoEntries(entriesToAppend)));
  }

  public Metadata copyWithPresentationTimeUs(long presentationTimeUs) {
    return fromExo(exo.copyWithPresentationTimeUs(presentationTimeUs));
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static Metadata fromExo(com.google.android.exoplayer2.metadata.Metadata exo) {
    return exo == null ? null : new Metadata(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.metadata.Metadata toExo(Metadata value) {
    return value == null ? null : value.exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof Metadata && exo.equals(((Metadata) o).exo);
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
