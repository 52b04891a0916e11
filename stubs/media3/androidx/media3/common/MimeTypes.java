// Stand-in for androidx.media3.common.MimeTypes (media3 is not served): the static members the code calls, handed on to the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.util.MimeTypes.
package androidx.media3.common;

/**
 * Holds only these constants and five lookups, each answered by ExoPlayer's MimeTypes; media3's
 * class has many more members.
 */
public final class MimeTypes {

  private MimeTypes() {}

  public static final java.lang.String APPLICATION_CEA608 = com.google.android.exoplayer2.util.MimeTypes.APPLICATION_CEA608;
  public static final java.lang.String APPLICATION_CEA708 = com.google.android.exoplayer2.util.MimeTypes.APPLICATION_CEA708;
  public static final java.lang.String APPLICATION_M3U8 = com.google.android.exoplayer2.util.MimeTypes.APPLICATION_M3U8;
  public static final java.lang.String AUDIO_AAC = com.google.android.exoplayer2.util.MimeTypes.AUDIO_AAC;
  public static final java.lang.String AUDIO_E_AC3 = com.google.android.exoplayer2.util.MimeTypes.AUDIO_E_AC3;
  public static final java.lang.String AUDIO_E_AC3_JOC = com.google.android.exoplayer2.util.MimeTypes.AUDIO_E_AC3_JOC;
  public static final java.lang.String AUDIO_RAW = com.google.android.exoplayer2.util.MimeTypes.AUDIO_RAW;
  public static final java.lang.String TEXT_VTT = com.google.android.exoplayer2.util.MimeTypes.TEXT_VTT;
  public static final java.lang.String VIDEO_AV1 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_AV1;
  public static final java.lang.String VIDEO_DOLBY_VISION = com.google.android.exoplayer2.util.MimeTypes.VIDEO_DOLBY_VISION;
  public static final java.lang.String VIDEO_H263 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_H263;
  public static final java.lang.String VIDEO_H264 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_H264;
  public static final java.lang.String VIDEO_H265 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_H265;
  public static final java.lang.String VIDEO_MP4 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_MP4;
  public static final java.lang.String VIDEO_MP4V = com.google.android.exoplayer2.util.MimeTypes.VIDEO_MP4V;
  public static final java.lang.String VIDEO_VP8 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_VP8;
  public static final java.lang.String VIDEO_VP9 = com.google.android.exoplayer2.util.MimeTypes.VIDEO_VP9;
  public static int getEncoding(java.lang.String a0, java.lang.String a1) {
    return com.google.android.exoplayer2.util.MimeTypes.getEncoding(a0, a1);
  }

  public static java.lang.String getMediaMimeType(java.lang.String a0) {
    return com.google.android.exoplayer2.util.MimeTypes.getMediaMimeType(a0);
  }

  public static int getTrackType(java.lang.String a0) {
    return com.google.android.exoplayer2.util.MimeTypes.getTrackType(a0);
  }

  public static boolean isAudio(java.lang.String a0) {
    return com.google.android.exoplayer2.util.MimeTypes.isAudio(a0);
  }

  public static boolean isVideo(java.lang.String a0) {
    return com.google.android.exoplayer2.util.MimeTypes.isVideo(a0);
  }

}
