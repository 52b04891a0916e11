// Stand-in for a minified media3 supplier, under the name w that the code names (media3 is not served): supplies the
// load control it was given.
package androidx.media3.exoplayer;

import com.google.common.base.Supplier;

public final class w implements Supplier<LoadControl> {
  private final LoadControl value;

  public w(LoadControl value) {
    this.value = value;
  }

  @Override
  public LoadControl get() {
    return value;
  }
}
