// Stand-in for androidx.media3.exoplayer.dash.DefaultDashChunkSource (media3 is not served): its Factory gives the
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory over the data
// sources (toExo()).
package androidx.media3.exoplayer.dash;

import androidx.media3.datasource.DataSource;

public final class DefaultDashChunkSource {

  private DefaultDashChunkSource() {}

  /** Makes DASH chunk sources that load their chunks through the given data sources. */
  public static final class Factory {

    private final DataSource.Factory dataSourceFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }

    com.google.android.exoplayer2.source.dash.DashChunkSource.Factory toExo() {
      return new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(
          () -> DataSource.toExo(dataSourceFactory.createDataSource()));
    }
  }
}
