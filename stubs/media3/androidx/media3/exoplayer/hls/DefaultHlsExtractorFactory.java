// Stand-in for androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory (media3 is not served): the served ExoPlayer
// 2.19.1 com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory picks and makes the chunk extractors.
package androidx.media3.exoplayer.hls;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Makes HLS chunk extractors with ExoPlayer 2.19.1's default factory and types; unlike media3's,
 * this stub offers only the no-argument constructor.
 */
public class DefaultHlsExtractorFactory implements HlsExtractorFactory {

  private final com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory exo =
      new com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory();

  @Override
  public com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor createExtractor(Uri uri, Format format,
      @Nullable List<Format> muxedCaptionFormats, TimestampAdjuster timestampAdjuster,
      Map<String, List<String>> responseHeaders, ExtractorInput sniffingExtractorInput, PlayerId playerId)
      throws IOException {
    return exo.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders,
        sniffingExtractorInput, playerId);
  }
}
