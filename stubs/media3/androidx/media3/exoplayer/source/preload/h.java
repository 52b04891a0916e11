// Stand-in for a minified media3 supplier, under the name h that the code names (media3 is not served): supplies the
// renderers factory it was given.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.RenderersFactory;
import com.google.common.base.Supplier;

public final class h implements Supplier<RenderersFactory> {
  private final RenderersFactory renderersFactory;

  public h(RenderersFactory renderersFactory) {
    this.renderersFactory = renderersFactory;
  }

  @Override
  public RenderersFactory get() {
    return renderersFactory;
  }
}
