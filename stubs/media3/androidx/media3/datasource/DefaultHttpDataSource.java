// Stand-in for androidx.media3.datasource.DefaultHttpDataSource (media3 is not served): an HTTP data source and its
// factory; the served ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.DefaultHttpDataSource does the work.
package androidx.media3.datasource;

import android.net.Uri;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultHttpDataSource implements HttpDataSource {

  public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS =
      com.google.android.exoplayer2.upstream.DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
  public static final int DEFAULT_READ_TIMEOUT_MILLIS =
      com.google.android.exoplayer2.upstream.DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;

  /** Makes HTTP data sources; each setting hands on to ExoPlayer 2.19.1's factory. */
  public static final class Factory implements HttpDataSource.Factory {
    private final com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory exo =
        new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();

    @Override
    public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
      exo.setDefaultRequestProperties(defaultRequestProperties);
      return this;
    }

    public Factory setUserAgent(@Nullable String userAgent) {
      exo.setUserAgent(userAgent);
      return this;
    }

    public Factory setConnectTimeoutMs(int connectTimeoutMs) {
      exo.setConnectTimeoutMs(connectTimeoutMs);
      return this;
    }

    public Factory setReadTimeoutMs(int readTimeoutMs) {
      exo.setReadTimeoutMs(readTimeoutMs);
      return this;
    }

    public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
      exo.setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
      return this;
    }

    public Factory setKeepPostFor302Redirects(boolean keepPostFor302Redirects) {
      exo.setKeepPostFor302Redirects(keepPostFor302Redirects);
      return this;
    }

    public Factory setTransferListener(@Nullable TransferListener transferListener) {
      exo.setTransferListener(transferListener == null ? null : TransferListener.toExo(transferListener));
      return this;
    }

    @Override
    public DefaultHttpDataSource createDataSource() {
      return new DefaultHttpDataSource(exo.createDataSource());
    }
  }

  private final com.google.android.exoplayer2.upstream.DefaultHttpDataSource exo;

  private DefaultHttpDataSource(com.google.android.exoplayer2.upstream.DefaultHttpDataSource exo) {
    this.exo = exo;
  }

  public void setRequestProperty(String name, String value) {
    exo.setRequestProperty(name, value);
  }

  public void clearRequestProperty(String name) {
    exo.clearRequestProperty(name);
  }

  public void clearAllRequestProperties() {
    exo.clearAllRequestProperties();
  }

  public int getResponseCode() {
    return exo.getResponseCode();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    exo.addTransferListener(TransferListener.toExo(transferListener));
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    try {
      return exo.open(DataSpec.toExo(dataSpec));
    } catch (com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException e) {
      // Unlike media3's class, which always raises its own HttpDataSourceException, the error here
      // is what causeFromExo gives when that is an IOException. Otherwise it is ExoPlayer 2.19.1's
      // HttpDataSourceException, which a catch of this package's
      // HttpDataSource.HttpDataSourceException does not take. Other IOExceptions from ExoPlayer
      // pass through unchanged.
      Throwable media3 = androidx.media3.common.PlaybackException.causeFromExo(e);
      throw media3 instanceof IOException ? (IOException) media3 : e;
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      return exo.read(buffer, offset, length);
    } catch (com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException e) {
      // Read errors are turned the same way as in open, with the same limit on which exception
      // type reaches the caller.
      Throwable media3 = androidx.media3.common.PlaybackException.causeFromExo(e);
      throw media3 instanceof IOException ? (IOException) media3 : e;
    }
  }

  @Nullable
  @Override
  public Uri getUri() {
    return exo.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return exo.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    exo.close();
  }
}
