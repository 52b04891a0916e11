// Stand-in for androidx.media3.exoplayer.metadata.MetadataRenderer (media3 is not served): the renderer that decodes
// timed metadata, a served ExoPlayer 2.19.1 com.google.android.exoplayer2.metadata.MetadataRenderer under its media3
// name.
package androidx.media3.exoplayer.metadata;

import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.Renderer;

public final class MetadataRenderer extends Renderer.ExoRenderer {

  public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
    super(new com.google.android.exoplayer2.metadata.MetadataRenderer(output.toExo(), outputLooper));
  }
}
