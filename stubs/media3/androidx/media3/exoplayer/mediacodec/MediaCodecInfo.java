// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecInfo (media3 is not served): what a platform decoder
// is, as the code reads it; it wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.mediacodec.MediaCodecInfo
// and hands on to it. a_4, d and f are the minified names under which the code reads name, capabilities and secure
// (the H.264 input-size rule that reads f is the library's own, on a secure decoder); b(), f(), g() and h() are
// canReuseCodec(), isFormatSupported(), isSeamlessAdaptationSupported() and isVideoSizeAndRateSupportedV21().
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
  public final String a_4;
  @Nullable public final android.media.MediaCodecInfo.CodecCapabilities d;
  public final boolean f;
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
    this.a_4 = exo.name;
    this.d = exo.capabilities;
    this.f = exo.secure;
  }

  /** Wraps an ExoPlayer 2.19.1 decoder info; null stays null. */
  @Nullable
  public static MediaCodecInfo fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecInfo exo) {
    return exo == null ? null : new MediaCodecInfo(exo);
  }

  /** The ExoPlayer 2.19.1 decoder info this wraps; null stays null. */
  @Nullable
  public static com.google.android.exoplayer2.mediacodec.MediaCodecInfo toExo(@Nullable MediaCodecInfo info) {
    return info == null ? null : info.exo;
  }

  /** canReuseCodec(oldFormat, newFormat): whether this decoder can go on from one format to the other. */
  public androidx.media3.exoplayer.DecoderReuseEvaluation b(androidx.media3.common.Format oldFormat,
      androidx.media3.common.Format newFormat) {
    return androidx.media3.exoplayer.DecoderReuseEvaluation.fromExo(
        exo.canReuseCodec(androidx.media3.common.Format.toExo(oldFormat), androidx.media3.common.Format.toExo(newFormat)));
  }

  /** isFormatSupported(format): whether this decoder can decode the format. */
  public boolean f(androidx.media3.common.Format format) throws MediaCodecUtil.DecoderQueryException {
    try {
      return exo.isFormatSupported(androidx.media3.common.Format.toExo(format));
    } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
      throw MediaCodecUtil.DecoderQueryException.fromExo(e);
    }
  }

  /** isSeamlessAdaptationSupported(format): whether this decoder adapts to the format's resolution changes seamlessly. */
  public boolean g(androidx.media3.common.Format format) {
    return exo.isSeamlessAdaptationSupported(androidx.media3.common.Format.toExo(format));
  }

  /** isVideoSizeAndRateSupportedV21(width, height, frameRate). */
  public boolean h(int width, int height, double frameRate) {
    return exo.isVideoSizeAndRateSupportedV21(width, height, frameRate);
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
