// Stand-in for a minified media3 supplier, under the name y that the code names (media3 is not served): supplies the
// bandwidth meter it was given.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class y implements Supplier<BandwidthMeter> {
  private final BandwidthMeter value;

  public y(BandwidthMeter value) {
    this.value = value;
  }

  @Override
  public BandwidthMeter get() {
    return value;
  }
}
