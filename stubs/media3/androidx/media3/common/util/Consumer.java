// Stand-in for androidx.media3.common.util.Consumer (media3 is not served): the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.util.Consumer under its media3 name.
package androidx.media3.common.util;

public interface Consumer<T> extends com.google.android.exoplayer2.util.Consumer<T> {}
