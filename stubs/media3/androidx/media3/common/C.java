// Stand-in for androidx.media3.common.C (media3 is not served): the constants the code reads, handed on
// from the served ExoPlayer 2.19.1 com.google.android.exoplayer2.C.
package androidx.media3.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.UUID;

/**
 * In media3, TrackType and StereoMode are IntDef annotations that lint checks against their
 * allowed values; here neither carries an IntDef, so nothing checks the values they mark.
 */
public final class C {

  private C() {}

  public static final int AUDIO_CONTENT_TYPE_MOVIE = com.google.android.exoplayer2.C.AUDIO_CONTENT_TYPE_MOVIE;
  public static final int COLOR_TRANSFER_HLG = com.google.android.exoplayer2.C.COLOR_TRANSFER_HLG;
  public static final int COLOR_TRANSFER_ST2084 = com.google.android.exoplayer2.C.COLOR_TRANSFER_ST2084;
  public static final int CONTENT_TYPE_HLS = com.google.android.exoplayer2.C.CONTENT_TYPE_HLS;
  public static final int CRYPTO_TYPE_FRAMEWORK = com.google.android.exoplayer2.C.CRYPTO_TYPE_FRAMEWORK;
  public static final int CRYPTO_TYPE_UNSUPPORTED = com.google.android.exoplayer2.C.CRYPTO_TYPE_UNSUPPORTED;
  public static final int DATA_TYPE_DRM = com.google.android.exoplayer2.C.DATA_TYPE_DRM;
  public static final int DATA_TYPE_MANIFEST = com.google.android.exoplayer2.C.DATA_TYPE_MANIFEST;
  public static final int DATA_TYPE_MEDIA = com.google.android.exoplayer2.C.DATA_TYPE_MEDIA;
  public static final int DATA_TYPE_MEDIA_INITIALIZATION = com.google.android.exoplayer2.C.DATA_TYPE_MEDIA_INITIALIZATION;
  public static final int ENCODING_AAC_ELD = com.google.android.exoplayer2.C.ENCODING_AAC_ELD;
  public static final int ENCODING_AAC_ER_BSAC = com.google.android.exoplayer2.C.ENCODING_AAC_ER_BSAC;
  public static final int ENCODING_AAC_HE_V1 = com.google.android.exoplayer2.C.ENCODING_AAC_HE_V1;
  public static final int ENCODING_AAC_HE_V2 = com.google.android.exoplayer2.C.ENCODING_AAC_HE_V2;
  public static final int ENCODING_AAC_LC = com.google.android.exoplayer2.C.ENCODING_AAC_LC;
  public static final int ENCODING_AAC_XHE = com.google.android.exoplayer2.C.ENCODING_AAC_XHE;
  public static final int ENCODING_AC3 = com.google.android.exoplayer2.C.ENCODING_AC3;
  public static final int ENCODING_AC4 = com.google.android.exoplayer2.C.ENCODING_AC4;
  public static final int ENCODING_DOLBY_TRUEHD = com.google.android.exoplayer2.C.ENCODING_DOLBY_TRUEHD;
  public static final int ENCODING_DTS = com.google.android.exoplayer2.C.ENCODING_DTS;
  public static final int ENCODING_DTS_HD = com.google.android.exoplayer2.C.ENCODING_DTS_HD;
  public static final int ENCODING_DTS_UHD_P2 = com.google.android.exoplayer2.C.ENCODING_DTS_UHD_P2;
  public static final int ENCODING_E_AC3 = com.google.android.exoplayer2.C.ENCODING_E_AC3;
  public static final int ENCODING_E_AC3_JOC = com.google.android.exoplayer2.C.ENCODING_E_AC3_JOC;
  public static final int ENCODING_MP3 = com.google.android.exoplayer2.C.ENCODING_MP3;
  public static final int ENCODING_OPUS = com.google.android.exoplayer2.C.ENCODING_OPUS;
  public static final int ENCODING_PCM_16BIT = com.google.android.exoplayer2.C.ENCODING_PCM_16BIT;
  public static final int ENCODING_PCM_16BIT_BIG_ENDIAN = com.google.android.exoplayer2.C.ENCODING_PCM_16BIT_BIG_ENDIAN;
  public static final int ENCODING_PCM_24BIT = com.google.android.exoplayer2.C.ENCODING_PCM_24BIT;
  public static final int ENCODING_PCM_32BIT = com.google.android.exoplayer2.C.ENCODING_PCM_32BIT;
  public static final int ENCODING_PCM_8BIT = com.google.android.exoplayer2.C.ENCODING_PCM_8BIT;
  public static final int ENCODING_PCM_FLOAT = com.google.android.exoplayer2.C.ENCODING_PCM_FLOAT;
  public static final int FORMAT_HANDLED = com.google.android.exoplayer2.C.FORMAT_HANDLED;
  public static final int INDEX_UNSET = com.google.android.exoplayer2.C.INDEX_UNSET;
  public static final int LENGTH_UNSET = com.google.android.exoplayer2.C.LENGTH_UNSET;
  public static final long MICROS_PER_SECOND = com.google.android.exoplayer2.C.MICROS_PER_SECOND;
  public static final java.util.UUID PLAYREADY_UUID = com.google.android.exoplayer2.C.PLAYREADY_UUID;
  public static final int POSITION_UNSET = com.google.android.exoplayer2.C.POSITION_UNSET;
  public static final int RESULT_BUFFER_READ = com.google.android.exoplayer2.C.RESULT_BUFFER_READ;
  public static final int ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND = com.google.android.exoplayer2.C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND;
  public static final int ROLE_FLAG_DESCRIBES_VIDEO = com.google.android.exoplayer2.C.ROLE_FLAG_DESCRIBES_VIDEO;
  public static final int ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY = com.google.android.exoplayer2.C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY;
  public static final int ROLE_FLAG_MAIN = com.google.android.exoplayer2.C.ROLE_FLAG_MAIN;
  public static final int ROLE_FLAG_SUBTITLE = com.google.android.exoplayer2.C.ROLE_FLAG_SUBTITLE;
  public static final int ROLE_FLAG_TRANSCRIBES_DIALOG = com.google.android.exoplayer2.C.ROLE_FLAG_TRANSCRIBES_DIALOG;
  public static final int SELECTION_FLAG_AUTOSELECT = com.google.android.exoplayer2.C.SELECTION_FLAG_AUTOSELECT;
  public static final int SELECTION_FLAG_DEFAULT = com.google.android.exoplayer2.C.SELECTION_FLAG_DEFAULT;
  public static final int SELECTION_FLAG_FORCED = com.google.android.exoplayer2.C.SELECTION_FLAG_FORCED;
  public static final int SELECTION_REASON_ADAPTIVE = com.google.android.exoplayer2.C.SELECTION_REASON_ADAPTIVE;
  public static final int SELECTION_REASON_INITIAL = com.google.android.exoplayer2.C.SELECTION_REASON_INITIAL;
  public static final int SELECTION_REASON_MANUAL = com.google.android.exoplayer2.C.SELECTION_REASON_MANUAL;
  public static final int SELECTION_REASON_TRICK_PLAY = com.google.android.exoplayer2.C.SELECTION_REASON_TRICK_PLAY;
  public static final int SELECTION_REASON_UNKNOWN = com.google.android.exoplayer2.C.SELECTION_REASON_UNKNOWN;
  public static final int SPATIALIZATION_BEHAVIOR_AUTO = com.google.android.exoplayer2.C.SPATIALIZATION_BEHAVIOR_AUTO;
  public static final int SPATIALIZATION_BEHAVIOR_NEVER = com.google.android.exoplayer2.C.SPATIALIZATION_BEHAVIOR_NEVER;
  public static final int STEREO_MODE_LEFT_RIGHT = com.google.android.exoplayer2.C.STEREO_MODE_LEFT_RIGHT;
  public static final int STEREO_MODE_MONO = com.google.android.exoplayer2.C.STEREO_MODE_MONO;
  public static final int STEREO_MODE_STEREO_MESH = com.google.android.exoplayer2.C.STEREO_MODE_STEREO_MESH;
  public static final int STEREO_MODE_TOP_BOTTOM = com.google.android.exoplayer2.C.STEREO_MODE_TOP_BOTTOM;
  public static final long TIME_END_OF_SOURCE = com.google.android.exoplayer2.C.TIME_END_OF_SOURCE;
  public static final long TIME_UNSET = com.google.android.exoplayer2.C.TIME_UNSET;
  public static final int DEFAULT_BUFFER_SEGMENT_SIZE = com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE;
  public static final int TRACK_TYPE_UNKNOWN = com.google.android.exoplayer2.C.TRACK_TYPE_UNKNOWN;
  public static final int TRACK_TYPE_AUDIO = com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO;
  public static final int TRACK_TYPE_DEFAULT = com.google.android.exoplayer2.C.TRACK_TYPE_DEFAULT;
  public static final int TRACK_TYPE_TEXT = com.google.android.exoplayer2.C.TRACK_TYPE_TEXT;
  public static final int TRACK_TYPE_VIDEO = com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO;
  public static final int USAGE_MEDIA = com.google.android.exoplayer2.C.USAGE_MEDIA;
  public static final java.util.UUID WIDEVINE_UUID = com.google.android.exoplayer2.C.WIDEVINE_UUID;
  /** Big-endian 24-bit PCM (no counterpart in ExoPlayer 2.19.1, which reads only little-endian 24-bit PCM). */
  public static final int ENCODING_PCM_24BIT_BIG_ENDIAN = 0x50000000;
  /** Big-endian 32-bit PCM (no counterpart in ExoPlayer 2.19.1, which reads only little-endian 32-bit PCM). */
  public static final int ENCODING_PCM_32BIT_BIG_ENDIAN = 0x60000000;

  /** A track type: one of the TRACK_TYPE_* values. */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
  public @interface TrackType {}

  /** A stereo mode: one of the STEREO_MODE_* values. */
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
  public @interface StereoMode {}
}
