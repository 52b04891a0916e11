// Stand-in for androidx.media3.common.Effect (media3 is not served): the marker type of a video effect that a
// player can be given.
package androidx.media3.common;

public interface Effect {}
