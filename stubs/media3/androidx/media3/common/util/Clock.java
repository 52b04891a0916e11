// Stand-in for androidx.media3.common.util.Clock (media3 is not served): the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.util.Clock under its media3 name; DEFAULT hands on to ExoPlayer's clock.
package androidx.media3.common.util;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.util.HandlerWrapper;

/**
 * This Clock also extends ExoPlayer's Clock, so its instances can be passed where ExoPlayer
 * expects one, whereas media3's Clock extends no ExoPlayer type.
 */
public interface Clock extends com.google.android.exoplayer2.util.Clock {

  Clock DEFAULT = new Clock() {
    @Override
    public long currentTimeMillis() {
      return com.google.android.exoplayer2.util.Clock.DEFAULT.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
      return com.google.android.exoplayer2.util.Clock.DEFAULT.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
      return com.google.android.exoplayer2.util.Clock.DEFAULT.uptimeMillis();
    }

    @Override
    public long nanoTime() {
      return com.google.android.exoplayer2.util.Clock.DEFAULT.nanoTime();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
      return com.google.android.exoplayer2.util.Clock.DEFAULT.createHandler(looper, callback);
    }

    @Override
    public void onThreadBlocked() {
      com.google.android.exoplayer2.util.Clock.DEFAULT.onThreadBlocked();
    }
  };
}
