// Stand-in for androidx.media3.common.Effect (media3 is not served): the marker type of a video effect that a
// player can be given; it is the served ExoPlayer 2.19.1 com.google.android.exoplayer2.util.Effect, so a player
// hands it on as it is.
package androidx.media3.common;

public interface Effect extends com.google.android.exoplayer2.util.Effect {}
