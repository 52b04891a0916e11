/*
 * Builds GraphQlSDKExtensionHandler from a Storage and a SessionInfoUpdater. It resolves both
 * providers on every get(), storage first, and passes them to the handler's constructor through
 * newInstance.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.session.SessionInfoUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQlSDKExtensionHandler_Factory implements Factory<GraphQlSDKExtensionHandler> {
  private final Provider<Storage> storageProvider;

  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  public GraphQlSDKExtensionHandler_Factory(Provider<Storage> storageProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    this.storageProvider = storageProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
  }

  @Override
  public GraphQlSDKExtensionHandler get() {
    return newInstance(storageProvider.get(), sessionInfoUpdaterProvider.get());
  }

  public static GraphQlSDKExtensionHandler_Factory create(Provider<Storage> storageProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    return new GraphQlSDKExtensionHandler_Factory(storageProvider, sessionInfoUpdaterProvider);
  }

  /**
   * Used by get() and by callers that already hold both dependencies; nothing is cached, so each
   * call returns a new handler.
   */
  public static GraphQlSDKExtensionHandler newInstance(Storage storage,
      SessionInfoUpdater sessionInfoUpdater) {
    return new GraphQlSDKExtensionHandler(storage, sessionInfoUpdater);
  }
}
