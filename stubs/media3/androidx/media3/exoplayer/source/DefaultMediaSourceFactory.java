// Stand-in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory (media3 is not served): the served ExoPlayer
// 2.19.1 com.google.android.exoplayer2.source.DefaultMediaSourceFactory makes the source of each item's kind (HLS,
// DASH, progressive ...) loading through the given data sources, and its sources are shown under their media3 name
// (MediaSource.fromExo()).
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {

  private final com.google.android.exoplayer2.source.DefaultMediaSourceFactory exo;

  public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
    exo = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(
        () -> DataSource.toExo(dataSourceFactory.createDataSource()));
  }

  @Override
  public DefaultMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
    exo.setDrmSessionManagerProvider(DrmSessionManagerProvider.toExo(drmSessionManagerProvider));
    return this;
  }

  @Override
  public DefaultMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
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
