// Stand-in for androidx.media3.exoplayer.hls.HlsMediaSource (media3 is not served): its Factory makes the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.HlsMediaSource and shows it under its media3 name
// (MediaSource.fromExo()); the factory's settings hand on to the ExoPlayer factory.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class HlsMediaSource {

  private HlsMediaSource() {}

  /** Makes HLS media sources that load through the given data sources. */
  public static final class Factory implements MediaSource.Factory {

    private final com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory exo;

    public Factory(DataSource.Factory dataSourceFactory) {
      exo = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(
          () -> DataSource.toExo(dataSourceFactory.createDataSource()));
    }

    public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      exo.setAllowChunklessPreparation(allowChunklessPreparation);
      return this;
    }

    public Factory setExtractorFactory(HlsExtractorFactory extractorFactory) {
      exo.setExtractorFactory(extractorFactory);
      return this;
    }

    public Factory setPlaylistTrackerFactory(HlsPlaylistTracker.Factory playlistTrackerFactory) {
      exo.setPlaylistTrackerFactory(HlsPlaylistTracker.Factory.toExo(playlistTrackerFactory));
      return this;
    }

    /** Goes back to the library's own playlist tracker, for the sources made after. */
    public Factory restoreDefaultPlaylistTrackerFactory() {
      exo.setPlaylistTrackerFactory(com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker.FACTORY);
      return this;
    }

    public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
      exo.setDrmSessionManagerProvider(DrmSessionManagerProvider.toExo(drmSessionManagerProvider));
      return this;
    }

    public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      exo.setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy.toExo(loadErrorHandlingPolicy));
      return this;
    }

    @Override
    public int[] getSupportedTypes() {
      return exo.getSupportedTypes();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
      return MediaSource.fromExo(exo.createMediaSource(MediaItem.toExo(mediaItem)));
    }
  }
}
