// Stand-in for androidx.media3.exoplayer.video.spherical.CameraMotionListener (media3 is not served): the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.video.spherical.CameraMotionListener under its media3 name.
package androidx.media3.exoplayer.video.spherical;

public interface CameraMotionListener extends com.google.android.exoplayer2.video.spherical.CameraMotionListener {}
