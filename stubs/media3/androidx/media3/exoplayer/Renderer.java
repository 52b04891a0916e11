// Stand-in for androidx.media3.exoplayer.Renderer (media3 is not served): a renderer of one track type, as the
// code names it.
package androidx.media3.exoplayer;

public interface Renderer {

  String getName();

  int getTrackType();
}
