// Stand-in for androidx.media3.exoplayer.upstream.ParsingLoadable (media3 is not served): the code names only its
// Parser type, which turns a loaded stream into an object; the loading itself is the served ExoPlayer 2.19.1
// loader's.
package androidx.media3.exoplayer.upstream;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable<T> {

  private ParsingLoadable() {}

  /** Parses an object from a loaded stream. */
  public interface Parser<T> {
    T parse(Uri uri, InputStream inputStream) throws IOException;
  }
}
