// Stand-in for androidx.media3.exoplayer.video.MediaCodecVideoRenderer (media3 is not served): the platform-codec
// video renderer. A served ExoPlayer 2.19.1 com.google.android.exoplayer2.video.MediaCodecVideoRenderer does the work;
// it asks this class for canReuseCodec(), getCodecMaxValues() and supportsFormat(), so that a subclass's overrides
// decide, and their super calls hand on to ExoPlayer's own. 2.19.1 has no Builder: this one holds the context and
// builds the renderer with ExoPlayer's default selector and codec adapters.
package androidx.media3.exoplayer.video;

import android.content.Context;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public class MediaCodecVideoRenderer extends MediaCodecRenderer {

  private final ExoVideoRenderer exo;

  public MediaCodecVideoRenderer(Builder builder) {
    exo = new ExoVideoRenderer(builder.context);
  }

  @Override
  public com.google.android.exoplayer2.Renderer exoRenderer() {
    return exo;
  }

  @Override
  public String getName() {
    return exo.getName();
  }

  @Override
  public int getTrackType() {
    return exo.getTrackType();
  }

  protected DecoderReuseEvaluation canReuseCodec(MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {
    return DecoderReuseEvaluation.fromExo(exo.exoCanReuseCodec(MediaCodecInfo.toExo(codecInfo), Format.toExo(oldFormat),
        Format.toExo(newFormat)));
  }

  protected CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
    return exo.exoGetCodecMaxValues(MediaCodecInfo.toExo(codecInfo), Format.toExo(format), toExo(streamFormats));
  }

  protected int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format)
      throws MediaCodecUtil.DecoderQueryException {
    try {
      return exo.exoSupportsFormat(MediaCodecSelector.toExo(mediaCodecSelector), Format.toExo(format));
    } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
      throw MediaCodecUtil.DecoderQueryException.fromExo(e);
    }
  }

  private static com.google.android.exoplayer2.Format[] toExo(Format[] formats) {
    com.google.android.exoplayer2.Format[] out = new com.google.android.exoplayer2.Format[formats.length];
    for (int i = 0; i < formats.length; i++) {
      out[i] = Format.toExo(formats[i]);
    }
    return out;
  }

  /** Builds a renderer over a context. */
  public static final class Builder {
    final Context context;

    public Builder(Context context) {
      this.context = context;
    }
  }

  /** The largest width, height and input size a codec is set up for. */
  public static final class CodecMaxValues {
    public final int width;
    public final int height;
    public final int inputSize;

    public CodecMaxValues(int width, int height, int inputSize) {
      this.width = width;
      this.height = height;
      this.inputSize = inputSize;
    }
  }

  /** ExoPlayer 2.19.1's renderer, asking the media3 one at the points a subclass overrides. */
  private final class ExoVideoRenderer extends com.google.android.exoplayer2.video.MediaCodecVideoRenderer {

    /**
     * Only the builder's context is used: ExoPlayer's two-argument constructor gives the default
     * codec selector, no joining time and no event handler or listener, so this renderer reports
     * no video events.
     */
    ExoVideoRenderer(Context context) {
      super(context, com.google.android.exoplayer2.mediacodec.MediaCodecSelector.DEFAULT);
    }

    @Override
    protected com.google.android.exoplayer2.decoder.DecoderReuseEvaluation canReuseCodec(
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, com.google.android.exoplayer2.Format oldFormat,
        com.google.android.exoplayer2.Format newFormat) {
      return DecoderReuseEvaluation.toExo(MediaCodecVideoRenderer.this.canReuseCodec(MediaCodecInfo.fromExo(codecInfo),
          Format.fromExo(oldFormat), Format.fromExo(newFormat)));
    }

    com.google.android.exoplayer2.decoder.DecoderReuseEvaluation exoCanReuseCodec(
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, com.google.android.exoplayer2.Format oldFormat,
        com.google.android.exoplayer2.Format newFormat) {
      return super.canReuseCodec(codecInfo, oldFormat, newFormat);
    }

    @Override
    protected com.google.android.exoplayer2.video.MediaCodecVideoRenderer.CodecMaxValues getCodecMaxValues(
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, com.google.android.exoplayer2.Format format,
        com.google.android.exoplayer2.Format[] streamFormats) {
      Format[] formats = new Format[streamFormats.length];
      for (int i = 0; i < streamFormats.length; i++) {
        formats[i] = Format.fromExo(streamFormats[i]);
      }
      androidx.media3.exoplayer.video.MediaCodecVideoRenderer.CodecMaxValues values =
          MediaCodecVideoRenderer.this.getCodecMaxValues(MediaCodecInfo.fromExo(codecInfo),
          Format.fromExo(format), formats);
      return new com.google.android.exoplayer2.video.MediaCodecVideoRenderer.CodecMaxValues(values.width, values.height,
          values.inputSize);
    }

    androidx.media3.exoplayer.video.MediaCodecVideoRenderer.CodecMaxValues exoGetCodecMaxValues(
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, com.google.android.exoplayer2.Format format,
        com.google.android.exoplayer2.Format[] streamFormats) {
      CodecMaxValues values = super.getCodecMaxValues(codecInfo, format, streamFormats);
      return new androidx.media3.exoplayer.video.MediaCodecVideoRenderer.CodecMaxValues(values.width, values.height,
          values.inputSize);
    }

    @Override
    protected int supportsFormat(com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector,
        com.google.android.exoplayer2.Format format)
        throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
      try {
        return MediaCodecVideoRenderer.this.supportsFormat(MediaCodecSelector.fromExo(mediaCodecSelector),
            Format.fromExo(format));
      } catch (MediaCodecUtil.DecoderQueryException e) {
        throw MediaCodecUtil.DecoderQueryException.toExo(e);
      }
    }

    int exoSupportsFormat(com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector,
        com.google.android.exoplayer2.Format format)
        throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
      return super.supportsFormat(mediaCodecSelector, format);
    }
  }
}
