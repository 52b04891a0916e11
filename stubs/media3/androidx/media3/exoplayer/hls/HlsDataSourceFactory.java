// Stand-in for androidx.media3.exoplayer.hls.HlsDataSourceFactory (media3 is not served): gives the data source that
// loads each kind of HLS data. fromExo() shows a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.hls.HlsDataSourceFactory under its media3 name, toExo() hands one back.
package androidx.media3.exoplayer.hls;

import androidx.media3.datasource.DataSource;

public interface HlsDataSourceFactory {

  DataSource createDataSource(int dataType);

  /** The given ExoPlayer 2.19.1 factory under its media3 name. */
  static HlsDataSourceFactory fromExo(com.google.android.exoplayer2.source.hls.HlsDataSourceFactory exo) {
    return dataType -> DataSource.fromExo(exo.createDataSource(dataType));
  }

  /** The ExoPlayer 2.19.1 factory that asks the given media3 one. */
  static com.google.android.exoplayer2.source.hls.HlsDataSourceFactory toExo(HlsDataSourceFactory factory) {
    return dataType -> DataSource.toExo(factory.createDataSource(dataType));
  }
}
