// Stand-in for androidx.media3.datasource.cache.CacheDataSource (media3 is not served): the code names its factory and
// flags. The served ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.cache.CacheDataSource does the work; the
// factory's sources are ExoPlayer's, seen under their media3 name.
package androidx.media3.datasource.cache;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;

public final class CacheDataSource {

  public static final int FLAG_BLOCK_ON_CACHE = com.google.android.exoplayer2.upstream.cache.CacheDataSource.FLAG_BLOCK_ON_CACHE;
  public static final int FLAG_IGNORE_CACHE_ON_ERROR =
      com.google.android.exoplayer2.upstream.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR;
  public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS =
      com.google.android.exoplayer2.upstream.cache.CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS;

  private CacheDataSource() {}

  /** Makes sources that read the cache and, on a miss, the upstream; each setting hands on to ExoPlayer's factory. */
  public static final class Factory implements DataSource.Factory {
    private final com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory exo =
        new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory();

    public Factory setCache(Cache cache) {
      exo.setCache(cache.toExo());
      return this;
    }

    public Factory setUpstreamDataSourceFactory(@Nullable DataSource.Factory upstreamDataSourceFactory) {
      exo.setUpstreamDataSourceFactory(upstreamDataSourceFactory == null ? null
          : () -> DataSource.toExo(upstreamDataSourceFactory.createDataSource()));
      return this;
    }

    public Factory setFlags(int flags) {
      exo.setFlags(flags);
      return this;
    }

    @Override
    public DataSource createDataSource() {
      return DataSource.fromExo(exo.createDataSource());
    }
  }
}
