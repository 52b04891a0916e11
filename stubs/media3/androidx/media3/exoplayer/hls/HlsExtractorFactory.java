// Stand-in for androidx.media3.exoplayer.hls.HlsExtractorFactory (media3 is not served): makes the extractors of HLS
// media chunks. It is the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.HlsExtractorFactory under
// its media3 name, so the extractors it makes are ExoPlayer's.
package androidx.media3.exoplayer.hls;

public interface HlsExtractorFactory extends com.google.android.exoplayer2.source.hls.HlsExtractorFactory {}
