/*
 * Builds DefaultMediaManagerBlocking instances for the dependency graph from ten providers. The
 * constructor or create stores the providers, and each get() resolves nine of them at that moment
 * and hands them to newInstance, which calls the manager's constructor. The bookmark store is the
 * exception: its provider itself is passed through, so the manager resolves it later, when and as
 * often as it asks. The empty scope and qualifier metadata mark the binding as unscoped and
 * unqualified, and get() builds a fresh manager on every call.
 */
package com.jalnovo.sdk.internal;

import android.content.Context;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.bookmarks.storage.LocalBookmarkStore;
import com.jalnovo.sdk.internal.media.DefaultOnlineMediaClientBlocking;
import com.jalnovo.sdk.internal.media.DefaultQOSPlaybackEventListener;
import com.jalnovo.sdk.internal.media.LocalPlayheadStore;
import com.jalnovo.sdk.internal.media.adengine.AdEngineManager;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.media.QOSNetworkHelper;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.session.SessionInfoExtension;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMediaManagerBlocking_Factory implements Factory<DefaultMediaManagerBlocking> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs. The
   * field order matches the parameter order of the constructor, create and newInstance.
   */
  private final Provider<DefaultOnlineMediaClientBlocking> onlineMediaClientBlockingProvider;

  private final Provider<ExtensionInstanceProvider> extensionInstanceProvider;

  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdEngineManager> adEngineManagerProvider;

  private final Provider<LocalPlayheadStore> localPlayheadStoreProvider;

  private final Provider<SessionInfoExtension> sessionInfoExtensionProvider;

  /**
   * Unlike the other providers, this one is never called in this class; get() forwards it
   * unchanged, so resolving the bookmark store is left to the manager.
   */
  private final Provider<LocalBookmarkStore> localBookmarkStoreProvider;

  private final Provider<DefaultQOSPlaybackEventListener> defaultQosPlaybackEventListenerProvider;

  private final Provider<QOSNetworkHelper> qosNetworkHelperProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider shows up only
   * when get() is called.
   */
  public DefaultMediaManagerBlocking_Factory(
      Provider<DefaultOnlineMediaClientBlocking> onlineMediaClientBlockingProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider,
      Provider<AccessTokenProvider> tokenProvider,
      Provider<Context> contextProvider,
      Provider<AdEngineManager> adEngineManagerProvider,
      Provider<LocalPlayheadStore> localPlayheadStoreProvider,
      Provider<SessionInfoExtension> sessionInfoExtensionProvider,
      Provider<LocalBookmarkStore> localBookmarkStoreProvider,
      Provider<DefaultQOSPlaybackEventListener> defaultQosPlaybackEventListenerProvider,
      Provider<QOSNetworkHelper> qosNetworkHelperProvider) {
    this.onlineMediaClientBlockingProvider = onlineMediaClientBlockingProvider;
    this.extensionInstanceProvider = extensionInstanceProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.adEngineManagerProvider = adEngineManagerProvider;
    this.localPlayheadStoreProvider = localPlayheadStoreProvider;
    this.sessionInfoExtensionProvider = sessionInfoExtensionProvider;
    this.localBookmarkStoreProvider = localBookmarkStoreProvider;
    this.defaultQosPlaybackEventListenerProvider = defaultQosPlaybackEventListenerProvider;
    this.qosNetworkHelperProvider = qosNetworkHelperProvider;
  }

  @Override
  public DefaultMediaManagerBlocking get() {
    // Providers are called left to right in parameter order, so if one dependency fails to build,
    // the later ones are never requested. Nothing is cached here, so two calls give two separate
    // managers.
    return newInstance(onlineMediaClientBlockingProvider.get(), extensionInstanceProvider.get(), tokenProvider.get(), contextProvider.get(), adEngineManagerProvider.get(), localPlayheadStoreProvider.get(), sessionInfoExtensionProvider.get(), localBookmarkStoreProvider, defaultQosPlaybackEventListenerProvider.get(), qosNetworkHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; it only forwards the ten providers in the same order.
   */
  public static DefaultMediaManagerBlocking_Factory create(
      Provider<DefaultOnlineMediaClientBlocking> onlineMediaClientBlockingProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider,
      Provider<AccessTokenProvider> tokenProvider,
      Provider<Context> contextProvider,
      Provider<AdEngineManager> adEngineManagerProvider,
      Provider<LocalPlayheadStore> localPlayheadStoreProvider,
      Provider<SessionInfoExtension> sessionInfoExtensionProvider,
      Provider<LocalBookmarkStore> localBookmarkStoreProvider,
      Provider<DefaultQOSPlaybackEventListener> defaultQosPlaybackEventListenerProvider,
      Provider<QOSNetworkHelper> qosNetworkHelperProvider) {
    return new DefaultMediaManagerBlocking_Factory(onlineMediaClientBlockingProvider, extensionInstanceProvider, tokenProvider, contextProvider, adEngineManagerProvider, localPlayheadStoreProvider, sessionInfoExtensionProvider, localBookmarkStoreProvider, defaultQosPlaybackEventListenerProvider, qosNetworkHelperProvider);
  }

  /**
   * Takes already-resolved dependencies, apart from the bookmark store provider, so a caller can
   * build the manager from its own instances without going through get().
   */
  public static DefaultMediaManagerBlocking newInstance(
      DefaultOnlineMediaClientBlocking onlineMediaClientBlocking,
      ExtensionInstanceProvider extensionInstanceProvider, AccessTokenProvider tokenProvider,
      Context context, AdEngineManager adEngineManager, LocalPlayheadStore localPlayheadStore,
      SessionInfoExtension sessionInfoExtension,
      Provider<LocalBookmarkStore> localBookmarkStoreProvider,
      DefaultQOSPlaybackEventListener defaultQosPlaybackEventListener,
      QOSNetworkHelper qosNetworkHelper) {
    return new DefaultMediaManagerBlocking(onlineMediaClientBlocking, extensionInstanceProvider, tokenProvider, context, adEngineManager, localPlayheadStore, sessionInfoExtension, localBookmarkStoreProvider, defaultQosPlaybackEventListener, qosNetworkHelper);
  }
}
