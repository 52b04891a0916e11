// Stand-in for androidx.media3.exoplayer.upstream.DefaultBandwidthMeter (media3 is not served): wraps the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.DefaultBandwidthMeter, which does the estimating.
package androidx.media3.exoplayer.upstream;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;
import java.util.Map;

public final class DefaultBandwidthMeter implements BandwidthMeter {

  /** Builds a meter: hands on to ExoPlayer's builder. */
  public static final class Builder {
    private final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder exo;

    public Builder(Context context) {
      exo = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context);
    }

    public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
      exo.setInitialBitrateEstimate(initialBitrateEstimate);
      return this;
    }

    public DefaultBandwidthMeter build() {
      return new DefaultBandwidthMeter(exo.build());
    }
  }

  private static DefaultBandwidthMeter singletonInstance;

  final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter exo;
  private final Map<EventListener, com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener> listeners = new HashMap<>();

  private DefaultBandwidthMeter(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter exo) {
    this.exo = exo;
  }

  /** The meter shared by the whole process, as ExoPlayer's own singleton. */
  public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
    com.google.android.exoplayer2.upstream.DefaultBandwidthMeter exo =
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(context);
    if (singletonInstance == null || singletonInstance.exo != exo) {
      singletonInstance = new DefaultBandwidthMeter(exo);
    }
    return singletonInstance;
  }

  @Override
  public long getBitrateEstimate() {
    return exo.getBitrateEstimate();
  }

  @Override
  public long getTimeToFirstByteEstimateUs() {
    return exo.getTimeToFirstByteEstimateUs();
  }

  /**
   * A listener added twice gets a second adapter on ExoPlayer's meter here, so it hears each
   * sample twice and removal drops only the newer adapter; media3 first drops the earlier
   * registration.
   */
  @Override
  public void addEventListener(Handler eventHandler, EventListener eventListener) {
    com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener adapter = eventListener::onBandwidthSample;
    synchronized (listeners) {
      listeners.put(eventListener, adapter);
    }
    exo.addEventListener(eventHandler, adapter);
  }

  @Override
  public void removeEventListener(EventListener eventListener) {
    com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener adapter;
    synchronized (listeners) {
      adapter = listeners.remove(eventListener);
    }
    if (adapter != null) {
      exo.removeEventListener(adapter);
    }
  }

  /**
   * Media3's meter returns itself here; this stub is no TransferListener, so the result comes from
   * ExoPlayer's meter instead.
   */
  @Override
  public androidx.media3.datasource.TransferListener getTransferListener() {
    return androidx.media3.datasource.TransferListener.fromExo(exo.getTransferListener());
  }
}
