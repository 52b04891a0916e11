// Stand-in for androidx.media3.common.AdViewProvider (media3 is not served): the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.ui.AdViewProvider under its media3 name.
package androidx.media3.common;

public interface AdViewProvider extends com.google.android.exoplayer2.ui.AdViewProvider {}
