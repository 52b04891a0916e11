// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecInfo (media3 is not served): what a platform decoder
// is, as the code reads it; it wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.mediacodec.MediaCodecInfo
// and hands on to it.
package androidx.media3.exoplayer.mediacodec;

import androidx.annotation.Nullable;

public final class MediaCodecInfo {

  public final String name;
  public final String mimeType;
  public final String codecMimeType;
  @Nullable public final android.media.MediaCodecInfo.CodecCapabilities capabilities;
  public final boolean adaptive;
  public final boolean tunneling;
  public final boolean secure;
  public final boolean hardwareAccelerated;
  public final boolean softwareOnly;
  public final boolean vendor;
  private final com.google.android.exoplayer2.mediacodec.MediaCodecInfo exo;

  private MediaCodecInfo(com.google.android.exoplayer2.mediacodec.MediaCodecInfo exo) {
    this.exo = exo;
    this.name = exo.name;
    this.mimeType = exo.mimeType;
    this.codecMimeType = exo.codecMimeType;
    this.capabilities = exo.capabilities;
    this.adaptive = exo.adaptive;
    this.tunneling = exo.tunneling;
    this.secure = exo.secure;
    this.hardwareAccelerated = exo.hardwareAccelerated;
    this.softwareOnly = exo.softwareOnly;
    this.vendor = exo.vendor;
  }

  /** Wraps an ExoPlayer 2.19.1 decoder info; null stays null. */
  @Nullable
  public static MediaCodecInfo fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecInfo exo) {
    return exo == null ? null : new MediaCodecInfo(exo);
  }

  /** The profile and levels the decoder supports. */
  public android.media.MediaCodecInfo.CodecProfileLevel[] getProfileLevels() {
    return exo.getProfileLevels();
  }

  @Override
  public String toString() {
    return exo.toString();
  }
}
