/*
 * Builds a ThumbnailDelegate from nine providers. On each get() it resolves every provider, passes
 * the values in a fixed order to the module's thumbnailDelegate method, and null-checks the
 * result. The providers are stored at construction but not read until get(). The two Function0
 * arguments are handed on unevaluated, so the delegate, not this class, decides when the cache
 * directory and the OkHttp builders are produced. Nothing is cached, so every get() resolves all
 * nine dependencies again.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionEvent;
import com.evtetec.dmp.media3.MediaItemPayloadProvider;
import com.evtetec.dmp.media3.MediaParametersProvider;
import com.evtetec.dmp.media3.ThumbnailDelegate;
import com.evtetec.dmp.trickplay.bif.BifBitmapManager;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.media.MediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.OkHttpClient;

public final class ExoPlaybackSessionModule_ThumbnailDelegateFactory implements Factory<ThumbnailDelegate> {
  private final ExoPlaybackSessionModule module;

  /**
   * Source of the playback session event flow handed to the delegate. Whether it matches the flow
   * other session parts use depends on that provider.
   */
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider;

  /**
   * Source of the CoroutineScope the delegate receives for its session-bound work.
   */
  private final Provider<CoroutineScope> sessionScopeProvider;

  /**
   * Yields a Function0 that produces the cache directory when invoked. Only the function is passed
   * on, so this class never touches the file system.
   */
  private final Provider<Function0<File>> cacheDirProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<MediaParametersProvider> mediaParametersProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  /**
   * Source of the BifBitmapManager given to the delegate for bitmap handling.
   */
  private final Provider<BifBitmapManager> bifBitmapManagerProvider;

  private final Provider<EdgeSdk> edgeSdkProvider;

  /**
   * Yields a supplier of OkHttpClient.Builder. The supplier is forwarded uninvoked, so the
   * delegate decides when a builder is produced.
   */
  private final Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider;

  /**
   * Only stores the providers. None is called here, so creating the factory does not create any
   * dependency.
   */
  public ExoPlaybackSessionModule_ThumbnailDelegateFactory(ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider, Provider<Function0<File>> cacheDirProvider,
      Provider<MediaApi> mediaApiProvider,
      Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<BifBitmapManager> bifBitmapManagerProvider, Provider<EdgeSdk> edgeSdkProvider,
      Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider) {
    this.module = module;
    this.playbackSessionEventsFlowProvider = playbackSessionEventsFlowProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.mediaParametersProvider = mediaParametersProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.bifBitmapManagerProvider = bifBitmapManagerProvider;
    this.edgeSdkProvider = edgeSdkProvider;
    this.okHttpBuilderSupplierProvider = okHttpBuilderSupplierProvider;
  }

  public static ExoPlaybackSessionModule_ThumbnailDelegateFactory create(
      ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> playbackSessionEventsFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider, Provider<Function0<File>> cacheDirProvider,
      Provider<MediaApi> mediaApiProvider,
      Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<BifBitmapManager> bifBitmapManagerProvider, Provider<EdgeSdk> edgeSdkProvider,
      Provider<Function0<OkHttpClient.Builder>> okHttpBuilderSupplierProvider) {
    // Forwards the arguments to the constructor in the same order they were received.
    return new ExoPlaybackSessionModule_ThumbnailDelegateFactory(module, playbackSessionEventsFlowProvider, sessionScopeProvider, cacheDirProvider, mediaApiProvider, mediaParametersProvider, mediaItemPayloadProvider, bifBitmapManagerProvider, edgeSdkProvider, okHttpBuilderSupplierProvider);
  }

  /**
   * Static form of get() that takes resolved values rather than providers. Code that already holds
   * the dependencies can use it to build a delegate.
   */
  public static ThumbnailDelegate thumbnailDelegate(ExoPlaybackSessionModule instance,
      MutableSharedFlow<PlaybackSessionEvent> playbackSessionEventsFlow, CoroutineScope sessionScope,
      Function0<File> cacheDir, MediaApi mediaApi,
      MediaParametersProvider mediaParametersProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider, BifBitmapManager bifBitmapManager,
      EdgeSdk edgeSdk, Function0<OkHttpClient.Builder> okHttpBuilderSupplier) {
    ThumbnailDelegate delegate = instance.thumbnailDelegate(playbackSessionEventsFlow, sessionScope, cacheDir, mediaApi, mediaParametersProvider, mediaItemPayloadProvider, bifBitmapManager, edgeSdk, okHttpBuilderSupplier);
    // If the module returns null, NullPointerException is thrown, so no null delegate reaches the
    // injection site.
    Preconditions.checkNotNullFromProvides(delegate);
    return delegate;
  }

  @Override
  public ThumbnailDelegate get() {
    // All nine providers are called in argument order on every get(). If one of them throws, the
    // module method never runs and no delegate is built.
    return thumbnailDelegate(module, playbackSessionEventsFlowProvider.get(), sessionScopeProvider.get(), cacheDirProvider.get(), mediaApiProvider.get(), mediaParametersProvider.get(), mediaItemPayloadProvider.get(), bifBitmapManagerProvider.get(), edgeSdkProvider.get(), okHttpBuilderSupplierProvider.get());
  }
}
