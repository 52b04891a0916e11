// Stand-in for androidx.media3.datasource.cache.Cache (media3 is not served): a cache of media data. The code only
// hands a cache to the data sources that read it, so this names the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.cache.Cache it stands for (fromExo/toExo); that cache does the work.
package androidx.media3.datasource.cache;

public interface Cache {

  /** The ExoPlayer 2.19.1 cache this stands for. */
  com.google.android.exoplayer2.upstream.cache.Cache toExo();

  /** An ExoPlayer 2.19.1 cache under its media3 name. */
  static Cache fromExo(com.google.android.exoplayer2.upstream.cache.Cache exo) {
    return () -> exo;
  }
}
