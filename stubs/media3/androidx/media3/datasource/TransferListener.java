// Stand-in for androidx.media3.datasource.TransferListener (media3 is not served): is told of the transfers of
// the data sources it is added to, in media3 types. fromExo()/toExo() turn a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.upstream.TransferListener into a media3 one and back.
package androidx.media3.datasource;

import androidx.annotation.Nullable;

public interface TransferListener {

  void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

  void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

  void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

  void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);

  /** An ExoPlayer 2.19.1 listener under its media3 name; null stays null. */
  @Nullable
  static TransferListener fromExo(@Nullable com.google.android.exoplayer2.upstream.TransferListener exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof Media3Listener) {
      return ((Media3Listener) exo).listener;
    }
    return new ExoListener(exo);
  }

  /** An ExoPlayer 2.19.1 listener that hands each call on to a media3 one; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.upstream.TransferListener toExo(@Nullable TransferListener listener) {
    if (listener == null) {
      return null;
    }
    if (listener instanceof ExoListener) {
      return ((ExoListener) listener).exo;
    }
    return new Media3Listener(listener);
  }

  /** Hands media3 transfer calls on to an ExoPlayer 2.19.1 listener. */
  final class ExoListener implements TransferListener {
    final com.google.android.exoplayer2.upstream.TransferListener exo;

    ExoListener(com.google.android.exoplayer2.upstream.TransferListener exo) {
      this.exo = exo;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      exo.onTransferInitializing(DataSource.toExo(source), DataSpec.toExo(dataSpec), isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      exo.onTransferStart(DataSource.toExo(source), DataSpec.toExo(dataSpec), isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
      exo.onBytesTransferred(DataSource.toExo(source), DataSpec.toExo(dataSpec), isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      exo.onTransferEnd(DataSource.toExo(source), DataSpec.toExo(dataSpec), isNetwork);
    }
  }

  /** An ExoPlayer 2.19.1 listener that hands each call on to a media3 listener. */
  final class Media3Listener implements com.google.android.exoplayer2.upstream.TransferListener {
    final TransferListener listener;

    Media3Listener(TransferListener listener) {
      this.listener = listener;
    }

    @Override
    public void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource source,
        com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
      listener.onTransferInitializing(DataSource.fromExo(source), DataSpec.fromExo(dataSpec), isNetwork);
    }

    @Override
    public void onTransferStart(com.google.android.exoplayer2.upstream.DataSource source,
        com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
      listener.onTransferStart(DataSource.fromExo(source), DataSpec.fromExo(dataSpec), isNetwork);
    }

    @Override
    public void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource source,
        com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
      listener.onBytesTransferred(DataSource.fromExo(source), DataSpec.fromExo(dataSpec), isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource source,
        com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
      listener.onTransferEnd(DataSource.fromExo(source), DataSpec.fromExo(dataSpec), isNetwork);
    }
  }
}
