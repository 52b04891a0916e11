// Stand-in for a minified media3 supplier, under the name x2 that the code names (media3 is not served): supplies the
// looper it was given.
package androidx.media3.exoplayer;

import android.os.Looper;
import com.google.common.base.Supplier;

public final class x2 implements Supplier<Looper> {
  private final Looper value;

  public x2(Looper value) {
    this.value = value;
  }

  @Override
  public Looper get() {
    return value;
  }
}
