// Stand-in for androidx.media3.exoplayer.upstream.BandwidthMeter (media3 is not served): estimates the bandwidth
// that a player's loads see. toExo() gives the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.BandwidthMeter that a player built by ExoPlayer.Builder asks: ExoPlayer's own
// meter behind a DefaultBandwidthMeter, or one that hands each call on to any other media3 meter.
package androidx.media3.exoplayer.upstream;

import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.media3.datasource.TransferListener;
import java.util.HashMap;
import java.util.Map;

public interface BandwidthMeter {

  /** Is told of each bandwidth sample. */
  interface EventListener {
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
  }

  long getBitrateEstimate();

  default long getTimeToFirstByteEstimateUs() {
    return androidx.media3.common.C.TIME_UNSET;
  }

  @Nullable
  TransferListener getTransferListener();

  void addEventListener(Handler eventHandler, EventListener eventListener);

  void removeEventListener(EventListener eventListener);

  /** The ExoPlayer 2.19.1 meter that a player asks for a media3 meter; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.upstream.BandwidthMeter toExo(@Nullable BandwidthMeter meter) {
    if (meter == null) {
      return null;
    }
    if (meter instanceof DefaultBandwidthMeter) {
      return ((DefaultBandwidthMeter) meter).exo;
    }
    return new com.google.android.exoplayer2.upstream.BandwidthMeter() {
      private final Map<com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener,
          androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener> listeners =
          new HashMap<>();

      @Override
      public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
      }

      @Override
      public long getTimeToFirstByteEstimateUs() {
        return meter.getTimeToFirstByteEstimateUs();
      }

      @Nullable
      @Override
      public com.google.android.exoplayer2.upstream.TransferListener getTransferListener() {
        return TransferListener.toExo(meter.getTransferListener());
      }

      @Override
      public void addEventListener(Handler eventHandler,
          com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener eventListener) {
        androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener listener = eventListener::onBandwidthSample;
        synchronized (listeners) {
          listeners.put(eventListener, listener);
        }
        meter.addEventListener(eventHandler, listener);
      }

      @Override
      public void removeEventListener(com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener eventListener) {
        androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener listener;
        synchronized (listeners) {
          listener = listeners.remove(eventListener);
        }
        if (listener != null) {
          meter.removeEventListener(listener);
        }
      }
    };
  }
}
