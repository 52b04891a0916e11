// Stand-in for androidx.media3.decoder.DecoderInputBuffer (media3 is not served): a buffer that a renderer reads
// samples into. It is the served ExoPlayer 2.19.1 com.google.android.exoplayer2.decoder.DecoderInputBuffer, whose
// modes, timeUs, clear() and isEndOfStream() it keeps, so ExoPlayer's renderers read into it as it is.
package androidx.media3.decoder;

public class DecoderInputBuffer extends com.google.android.exoplayer2.decoder.DecoderInputBuffer {

  public DecoderInputBuffer(int bufferReplacementMode) {
    super(bufferReplacementMode);
  }
}
