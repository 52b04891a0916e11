// Stand-in for androidx.media3.exoplayer.RendererCapabilities (media3 is not served): the support flags a renderer
// reports for a format, handed on from the served ExoPlayer 2.19.1 com.google.android.exoplayer2.RendererCapabilities.
package androidx.media3.exoplayer;

/**
 * Each constant and each static reader takes its value or its result straight from the ExoPlayer
 * 2.19.1 interface, so a flag word reads alike under either name. Unlike media3, the stub declares
 * no instance methods such as supportsFormat, and no getHardwareAccelerationSupport or
 * getDecoderSupport readers.
 */
public interface RendererCapabilities {
  int FORMAT_SUPPORT_MASK = com.google.android.exoplayer2.RendererCapabilities.FORMAT_SUPPORT_MASK;
  int FORMAT_HANDLED = com.google.android.exoplayer2.RendererCapabilities.FORMAT_HANDLED;
  int FORMAT_EXCEEDS_CAPABILITIES = com.google.android.exoplayer2.RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES;
  int FORMAT_UNSUPPORTED_DRM = com.google.android.exoplayer2.RendererCapabilities.FORMAT_UNSUPPORTED_DRM;
  int FORMAT_UNSUPPORTED_SUBTYPE = com.google.android.exoplayer2.RendererCapabilities.FORMAT_UNSUPPORTED_SUBTYPE;
  int FORMAT_UNSUPPORTED_TYPE = com.google.android.exoplayer2.RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
  int ADAPTIVE_SUPPORT_MASK = com.google.android.exoplayer2.RendererCapabilities.ADAPTIVE_SUPPORT_MASK;
  int ADAPTIVE_SEAMLESS = com.google.android.exoplayer2.RendererCapabilities.ADAPTIVE_SEAMLESS;
  int ADAPTIVE_NOT_SEAMLESS = com.google.android.exoplayer2.RendererCapabilities.ADAPTIVE_NOT_SEAMLESS;
  int ADAPTIVE_NOT_SUPPORTED = com.google.android.exoplayer2.RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
  int TUNNELING_SUPPORT_MASK = com.google.android.exoplayer2.RendererCapabilities.TUNNELING_SUPPORT_MASK;
  int TUNNELING_SUPPORTED = com.google.android.exoplayer2.RendererCapabilities.TUNNELING_SUPPORTED;
  int TUNNELING_NOT_SUPPORTED = com.google.android.exoplayer2.RendererCapabilities.TUNNELING_NOT_SUPPORTED;
  int HARDWARE_ACCELERATION_SUPPORT_MASK = com.google.android.exoplayer2.RendererCapabilities.HARDWARE_ACCELERATION_SUPPORT_MASK;
  int HARDWARE_ACCELERATION_SUPPORTED = com.google.android.exoplayer2.RendererCapabilities.HARDWARE_ACCELERATION_SUPPORTED;
  int HARDWARE_ACCELERATION_NOT_SUPPORTED = com.google.android.exoplayer2.RendererCapabilities.HARDWARE_ACCELERATION_NOT_SUPPORTED;
  int DECODER_SUPPORT_PRIMARY = com.google.android.exoplayer2.RendererCapabilities.DECODER_SUPPORT_PRIMARY;
  int DECODER_SUPPORT_FALLBACK = com.google.android.exoplayer2.RendererCapabilities.DECODER_SUPPORT_FALLBACK;
  int DECODER_SUPPORT_FALLBACK_MIMETYPE = com.google.android.exoplayer2.RendererCapabilities.DECODER_SUPPORT_FALLBACK_MIMETYPE;

  static int getFormatSupport(int supportFlags) {
    return com.google.android.exoplayer2.RendererCapabilities.getFormatSupport(supportFlags);
  }

  static int getAdaptiveSupport(int supportFlags) {
    return com.google.android.exoplayer2.RendererCapabilities.getAdaptiveSupport(supportFlags);
  }

  static int getTunnelingSupport(int supportFlags) {
    return com.google.android.exoplayer2.RendererCapabilities.getTunnelingSupport(supportFlags);
  }
}
