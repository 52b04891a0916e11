// Stand-in for androidx.media3.common.util.ListenerSet (media3 is not served): the event type that the code
// implements, a served ExoPlayer 2.19.1 com.google.android.exoplayer2.util.ListenerSet.Event under its media3
// name, so that ExoPlayer's listener sets can run it.
package androidx.media3.common.util;

public final class ListenerSet<T> {

  private ListenerSet() {}

  /** An event sent to each listener of a set. */
  public interface Event<T> extends com.google.android.exoplayer2.util.ListenerSet.Event<T> {}
}
