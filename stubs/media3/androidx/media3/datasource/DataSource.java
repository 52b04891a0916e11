// Stand-in for androidx.media3.datasource.DataSource (media3 is not served): a source of the bytes a data spec
// names, and the factory that makes such sources. fromExo() shows a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.DataSource under its media3 name; toExo() gives an ExoPlayer source that
// reads through a media3 one.
package androidx.media3.datasource;

import android.net.Uri;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource {

  /** Makes data sources. */
  interface Factory {
    DataSource createDataSource();
  }

  void addTransferListener(TransferListener transferListener);

  long open(DataSpec dataSpec) throws IOException;

  int read(byte[] buffer, int offset, int length) throws IOException;

  @Nullable
  Uri getUri();

  default Map<String, List<String>> getResponseHeaders() {
    return Collections.emptyMap();
  }

  void close() throws IOException;

  /** An ExoPlayer 2.19.1 source under its media3 name; null stays null. */
  @Nullable
  static DataSource fromExo(@Nullable com.google.android.exoplayer2.upstream.DataSource exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof Media3Source) {
      return ((Media3Source) exo).source;
    }
    return new ExoSource(exo);
  }

  /** The ExoPlayer 2.19.1 source that reads through a media3 source; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.upstream.DataSource toExo(@Nullable DataSource source) {
    if (source == null) {
      return null;
    }
    if (source instanceof ExoSource) {
      return ((ExoSource) source).exo;
    }
    return new Media3Source(source);
  }

  /** Hands a media3 source's calls on to an ExoPlayer 2.19.1 source. */
  final class ExoSource implements DataSource {
    final com.google.android.exoplayer2.upstream.DataSource exo;

    ExoSource(com.google.android.exoplayer2.upstream.DataSource exo) {
      this.exo = exo;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
      exo.addTransferListener(TransferListener.toExo(transferListener));
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
      return exo.open(DataSpec.toExo(dataSpec));
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
      return exo.read(buffer, offset, length);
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

  /** An ExoPlayer 2.19.1 source that hands its calls on to a media3 source. */
  final class Media3Source implements com.google.android.exoplayer2.upstream.DataSource {
    final DataSource source;

    Media3Source(DataSource source) {
      this.source = source;
    }

    @Override
    public void addTransferListener(com.google.android.exoplayer2.upstream.TransferListener transferListener) {
      source.addTransferListener(TransferListener.fromExo(transferListener));
    }

    @Override
    public long open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws IOException {
      return source.open(DataSpec.fromExo(dataSpec));
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
      return source.read(buffer, offset, length);
    }

    @Nullable
    @Override
    public Uri getUri() {
      return source.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
      return source.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
      source.close();
    }
  }
}
