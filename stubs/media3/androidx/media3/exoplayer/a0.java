// Stand-in for a minified media3 supplier, under the name a0 that the code names (media3 is not served): supplies the
// media source factory it was given.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.base.Supplier;

public final class a0 implements Supplier<MediaSource.Factory> {
  private final MediaSource.Factory value;

  public a0(MediaSource.Factory value) {
    this.value = value;
  }

  @Override
  public MediaSource.Factory get() {
    return value;
  }
}
