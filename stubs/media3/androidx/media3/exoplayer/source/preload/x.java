// Stand-in for media3's PreloadMediaSource, under the minified name x that the code names (media3 is not served;
// ExoPlayer 2.19.1 has no preloading source): a media source that the preload manager holds for a media item. It is
// made from the manager's preload parts (its factory, a), as media3 makes one; this stand-in preloads nothing ahead,
// so of those it keeps the source, which the player prepares and loads when it plays it.
package androidx.media3.exoplayer.source.preload;

import android.os.Looper;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class x {

  /** The source that is preloaded and then played. */
  public final MediaSource a_4;

  public x(MediaSource mediaSource, TargetPreloadStatusControl<Integer, DefaultPreloadManager.b> preloadControl,
      TrackSelector.Factory trackSelectorFactory, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
      LoadControl loadControl, Looper preloadLooper) {
    this.a_4 = mediaSource;
  }

  /** The parts with which the manager makes its preloading sources. */
  public static final class a {
    public final TargetPreloadStatusControl<Integer, DefaultPreloadManager.b> g;
    public final TrackSelector.Factory d;
    public final BandwidthMeter e;
    public final RenderersFactory f;
    public final LoadControl c;
    public final Looper b;

    a(TargetPreloadStatusControl<Integer, DefaultPreloadManager.b> preloadControl,
        TrackSelector.Factory trackSelectorFactory, BandwidthMeter bandwidthMeter, RenderersFactory renderersFactory,
        LoadControl loadControl, Looper preloadLooper) {
      this.g = preloadControl;
      this.d = trackSelectorFactory;
      this.e = bandwidthMeter;
      this.f = renderersFactory;
      this.c = loadControl;
      this.b = preloadLooper;
    }
  }
}
