// Stand-in for androidx.media3.exoplayer.dash.DashMediaSource (media3 is not served): its Factory makes the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.source.dash.DashMediaSource and shows it under its media3 name
// (MediaSource.fromExo()).
package androidx.media3.exoplayer.dash;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class DashMediaSource {

  private DashMediaSource() {}

  /** Makes DASH media sources whose chunks load through the chunk source factory, their manifests through the data sources. */
  public static final class Factory implements MediaSource.Factory {

    private final com.google.android.exoplayer2.source.dash.DashMediaSource.Factory exo;

    public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
      exo = new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(
          chunkSourceFactory.toExo(), () -> DataSource.toExo(manifestDataSourceFactory.createDataSource()));
    }

    @Override
    public Factory setDrmSessionManagerProvider(androidx.media3.exoplayer.drm.DrmSessionManagerProvider drmSessionManagerProvider) {
      exo.setDrmSessionManagerProvider(androidx.media3.exoplayer.drm.DrmSessionManagerProvider.toExo(drmSessionManagerProvider));
      return this;
    }

    @Override
    public Factory setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      exo.setLoadErrorHandlingPolicy(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.toExo(loadErrorHandlingPolicy));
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
