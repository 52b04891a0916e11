// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecSelector (media3 is not served): picks the decoders for
// a MIME type; DEFAULT asks the platform through MediaCodecUtil (the served ExoPlayer 2.19.1 does the query). a() is
// the minified name under which the code calls getDecoderInfos(); toExo() gives a selector to ExoPlayer's renderers
// and fromExo() gives one back.
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public interface MediaCodecSelector {

  /** The platform's decoders, best first. */
  MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

  List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException;

  /** getDecoderInfos() under its minified name. */
  default List<MediaCodecInfo> a(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException {
    return getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
  }

  /** An ExoPlayer 2.19.1 selector that asks this one. */
  static com.google.android.exoplayer2.mediacodec.MediaCodecSelector toExo(MediaCodecSelector selector) {
    if (selector instanceof ExoSelector) {
      return ((ExoSelector) selector).exo;
    }
    return (mimeType, secure, tunneling) -> {
      List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> out = new java.util.ArrayList<>();
      try {
        for (MediaCodecInfo info : selector.getDecoderInfos(mimeType, secure, tunneling)) {
          out.add(MediaCodecInfo.toExo(info));
        }
      } catch (MediaCodecUtil.DecoderQueryException e) {
        throw MediaCodecUtil.DecoderQueryException.toExo(e);
      }
      return out;
    };
  }

  /** An ExoPlayer 2.19.1 selector under its media3 name. */
  static MediaCodecSelector fromExo(com.google.android.exoplayer2.mediacodec.MediaCodecSelector exo) {
    return new ExoSelector(exo);
  }

  /** An ExoPlayer 2.19.1 selector under its media3 name. */
  final class ExoSelector implements MediaCodecSelector {
    final com.google.android.exoplayer2.mediacodec.MediaCodecSelector exo;

    ExoSelector(com.google.android.exoplayer2.mediacodec.MediaCodecSelector exo) {
      this.exo = exo;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
        boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
      try {
        return MediaCodecUtil.fromExo(exo.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));
      } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
        throw MediaCodecUtil.DecoderQueryException.fromExo(e);
      }
    }
  }
}
