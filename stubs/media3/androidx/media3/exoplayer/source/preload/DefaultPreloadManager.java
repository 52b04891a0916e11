// Stand-in for androidx.media3.exoplayer.source.preload.DefaultPreloadManager (media3 is not served; ExoPlayer 2.19.1
// has no preload manager): the preload manager whose ranking data is a playback session index (see l), with its
// preload status (b) and its Builder, whose parts (under the minified field names that the code sets) are the ones
// the players that play its sources are built with.
package androidx.media3.exoplayer.source.preload;

import android.content.Context;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class DefaultPreloadManager extends l {

  /** How far to preload a source: its stage, from what position and for how long. */
  public static final class b {
    public final int stage;
    public final long positionMs;
    public final long durationMs;

    public b(int stage, long positionMs, long durationMs) {
      this.stage = stage;
      this.positionMs = positionMs;
      this.durationMs = durationMs;
    }
  }

  private DefaultPreloadManager(Builder builder) {
    super(builder.targetPreloadStatusControl,
        new x.a(builder.targetPreloadStatusControl, builder.e, builder.f.get(), builder.g.get(), builder.h.get(),
            builder.d.get()));
  }

  public static final class Builder {
    private final Context context;
    private final TargetPreloadStatusControl<Integer, b> targetPreloadStatusControl;
    /** Whether build() or buildExoPlayer() was called: the parts can't be changed after. */
    public boolean i;
    public boolean j;
    @Nullable public Supplier<MediaSource.Factory> b;
    @Nullable public Supplier<BandwidthMeter> f;
    @Nullable public Supplier<RenderersFactory> g;
    @Nullable public TrackSelector.Factory e;
    @Nullable public Supplier<Looper> d;
    @Nullable public Supplier<LoadControl> h;

    public Builder(Context context, TargetPreloadStatusControl<Integer, b> targetPreloadStatusControl) {
      this.context = context;
      this.targetPreloadStatusControl = targetPreloadStatusControl;
    }

    public DefaultPreloadManager build() {
      Assertions.checkState(!i);
      checkParts();
      i = true;
      return new DefaultPreloadManager(this);
    }

    /** A player built with this builder's media source factory, bandwidth meter, renderers, track selector and load control. */
    public ExoPlayer buildExoPlayer(ExoPlayer.Builder exoPlayerBuilder) {
      checkParts();
      j = true;
      return exoPlayerBuilder
          .setMediaSourceFactory(b.get())
          .setBandwidthMeter(f.get())
          .setRenderersFactory(g.get())
          .setTrackSelector(e.createTrackSelector(context))
          .setLoadControl(h.get())
          .build();
    }

    private void checkParts() {
      Assertions.checkStateNotNull(b, "media source factory");
      Assertions.checkStateNotNull(f, "bandwidth meter");
      Assertions.checkStateNotNull(g, "renderers factory");
      Assertions.checkStateNotNull(e, "track selector factory");
      Assertions.checkStateNotNull(d, "preload looper");
      Assertions.checkStateNotNull(h, "load control");
    }
  }
}
