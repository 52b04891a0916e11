// Stand-in for androidx.media3.extractor.metadata.emsg.EventMessage (media3 is not served): wraps the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.metadata.emsg.EventMessage and hands on to it.
package androidx.media3.extractor.metadata.emsg;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

public final class EventMessage implements Metadata.Entry {

  public static final String ID3_SCHEME_ID_AOM = com.google.android.exoplayer2.metadata.emsg.EventMessage.ID3_SCHEME_ID_AOM;
  public static final String SCTE35_SCHEME_ID = com.google.android.exoplayer2.metadata.emsg.EventMessage.SCTE35_SCHEME_ID;

  public final String schemeIdUri;
  public final String value;
  public final long durationMs;
  public final long id;
  public final byte[] messageData;
  private final com.google.android.exoplayer2.metadata.emsg.EventMessage exo;

  public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
    this(new com.google.android.exoplayer2.metadata.emsg.EventMessage(schemeIdUri, value, durationMs, id, messageData));
  }

  private EventMessage(com.google.android.exoplayer2.metadata.emsg.EventMessage exo) {
    this.exo = exo;
    this.schemeIdUri = exo.schemeIdUri;
    this.value = exo.value;
    this.durationMs = exo.durationMs;
    this.id = exo.id;
    this.messageData = exo.messageData;
  }

  public static EventMessage fromExo(com.google.android.exoplayer2.metadata.emsg.EventMessage exo) {
    return exo == null ? null : new EventMessage(exo);
  }

  @Nullable
  public Format getWrappedMetadataFormat() {
    return Format.fromExo(exo.getWrappedMetadataFormat());
  }

  @Nullable
  public byte[] getWrappedMetadataBytes() {
    return exo.getWrappedMetadataBytes();
  }

  /**
   * Not a media3 member: it returns the wrapped ExoPlayer message itself, not a copy.
   */
  @Override
  public com.google.android.exoplayer2.metadata.Metadata.Entry toExoEntry() {
    return exo;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    return o instanceof EventMessage && exo.equals(((EventMessage) o).exo);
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
