// Stand-in for androidx.media3.exoplayer.upstream.BandwidthMeter (media3 is not served): estimates the bandwidth
// that a player's loads see. A meter that a player can use is a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.BandwidthMeter under its media3 name (see DefaultBandwidthMeter);
// toExo() gives back the ExoPlayer meter.
package androidx.media3.exoplayer.upstream;

import android.os.Handler;
import androidx.annotation.Nullable;

public interface BandwidthMeter {

  /** Is told of each bandwidth sample. */
  interface EventListener {
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
  }

  long getBitrateEstimate();

  default long getTimeToFirstByteEstimateUs() {
    return androidx.media3.common.C.TIME_UNSET;
  }

  void addEventListener(Handler eventHandler, EventListener eventListener);

  void removeEventListener(EventListener eventListener);

  /** The ExoPlayer 2.19.1 meter that does this meter's work. */
  com.google.android.exoplayer2.upstream.BandwidthMeter toExo();

  /** The ExoPlayer 2.19.1 meter behind a media3 meter; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.upstream.BandwidthMeter toExo(@Nullable BandwidthMeter meter) {
    return meter == null ? null : meter.toExo();
  }
}
