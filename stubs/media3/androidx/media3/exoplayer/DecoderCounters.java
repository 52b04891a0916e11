// Stand-in for androidx.media3.exoplayer.DecoderCounters (media3 is not served): a decoder's counters, read from
// the served ExoPlayer 2.19.1 com.google.android.exoplayer2.decoder.DecoderCounters that a renderer keeps, and
// handed on to it.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;

public final class DecoderCounters {

  /**
   * Each field is a copy that ensureUpdated takes, not the count itself as in media3. A write to a
   * field does not reach the ExoPlayer counters, and the next ensureUpdated, merge or
   * addVideoFrameProcessingOffset overwrites it.
   */
  public int decoderInitCount;
  public int decoderReleaseCount;
  public int queuedInputBufferCount;
  public int skippedInputBufferCount;
  public int renderedOutputBufferCount;
  public int skippedOutputBufferCount;
  public int droppedBufferCount;
  public int droppedInputBufferCount;
  public int maxConsecutiveDroppedBufferCount;
  public int droppedToKeyframeCount;
  public long totalVideoFrameProcessingOffsetUs;
  public int videoFrameProcessingOffsetCount;

  private final com.google.android.exoplayer2.decoder.DecoderCounters exo;

  public DecoderCounters() {
    this(new com.google.android.exoplayer2.decoder.DecoderCounters());
  }

  private DecoderCounters(com.google.android.exoplayer2.decoder.DecoderCounters exo) {
    this.exo = exo;
    ensureUpdated();
  }

  /** The counters of an ExoPlayer 2.19.1 decoder, as they stand now; null stays null. */
  @Nullable
  public static DecoderCounters fromExo(@Nullable com.google.android.exoplayer2.decoder.DecoderCounters exo) {
    return exo == null ? null : new DecoderCounters(exo);
  }

  /** Reads the counters again from the decoder's own. */
  public synchronized void ensureUpdated() {
    exo.ensureUpdated();
    decoderInitCount = exo.decoderInitCount;
    decoderReleaseCount = exo.decoderReleaseCount;
    queuedInputBufferCount = exo.queuedInputBufferCount;
    skippedInputBufferCount = exo.skippedInputBufferCount;
    renderedOutputBufferCount = exo.renderedOutputBufferCount;
    skippedOutputBufferCount = exo.skippedOutputBufferCount;
    droppedBufferCount = exo.droppedBufferCount;
    droppedInputBufferCount = exo.droppedInputBufferCount;
    maxConsecutiveDroppedBufferCount = exo.maxConsecutiveDroppedBufferCount;
    droppedToKeyframeCount = exo.droppedToKeyframeCount;
    totalVideoFrameProcessingOffsetUs = exo.totalVideoFrameProcessingOffsetUs;
    videoFrameProcessingOffsetCount = exo.videoFrameProcessingOffsetCount;
  }

  public void merge(DecoderCounters other) {
    exo.merge(other.exo);
    ensureUpdated();
  }

  public void addVideoFrameProcessingOffset(long processingOffsetUs) {
    exo.addVideoFrameProcessingOffset(processingOffsetUs);
    ensureUpdated();
  }

  @Override
  public String toString() {
    return exo.toString();
  }
}
