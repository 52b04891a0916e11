// Stand-in for androidx.media3.exoplayer.source.ShuffleOrder (media3 is not served): the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.ShuffleOrder under its media3 name.
package androidx.media3.exoplayer.source;

public interface ShuffleOrder extends com.google.android.exoplayer2.source.ShuffleOrder {}
