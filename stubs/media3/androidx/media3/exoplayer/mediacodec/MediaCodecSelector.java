// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecSelector (media3 is not served): picks the decoders for
// a MIME type; DEFAULT asks the platform through MediaCodecUtil (the served ExoPlayer 2.19.1 does the query).
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public interface MediaCodecSelector {

  /** The platform's decoders, best first. */
  MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

  List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException;
}
