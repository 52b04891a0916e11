/*
 * Builds DefaultEventsSdk for dependency injection and holds one Provider for each of its six
 * constructor arguments. The get method resolves five of those providers at call time and forwards
 * the results to newInstance. The ServiceTransaction provider goes through as a Provider and is
 * not resolved, so DefaultEventsSdk can fetch transactions itself later. The static create method
 * wraps the same providers in a new factory, while newInstance skips providers and builds directly
 * from values already resolved.
 */
package com.jalnovo.sdk.internal.events;

import com.jalnovo.sdk.eventedge.EventEdgeApi;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData;
import com.jalnovo.sdk.plugin.ExtensionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultEventsSdk_Factory implements Factory<DefaultEventsSdk> {
  private final Provider<EventEdgeApi> eventEdgeApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<EventBuffer> v1BufferProvider;

  /**
   * Unlike the other fields, this provider is never resolved here; it is handed to
   * DefaultEventsSdk unchanged.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<BaseDustClientData> baseDustDataProvider;

  private final Provider<ExtensionRegistry> extensionRegistryProvider;

  public DefaultEventsSdk_Factory(Provider<EventEdgeApi> eventEdgeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<EventBuffer> v1BufferProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<BaseDustClientData> baseDustDataProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider) {
    this.eventEdgeApiProvider = eventEdgeApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.v1BufferProvider = v1BufferProvider;
    this.transactionProvider = transactionProvider;
    this.baseDustDataProvider = baseDustDataProvider;
    this.extensionRegistryProvider = extensionRegistryProvider;
  }

  @Override
  public DefaultEventsSdk get() {
    // Each get call resolves the providers again, so whether two builds share an EventBuffer or
    // registry depends on how those providers are scoped.
    return newInstance(eventEdgeApiProvider.get(), dispatcherProvider.get(), v1BufferProvider.get(), transactionProvider, baseDustDataProvider.get(), extensionRegistryProvider.get());
  }

  public static DefaultEventsSdk_Factory create(Provider<EventEdgeApi> eventEdgeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<EventBuffer> v1BufferProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<BaseDustClientData> baseDustDataProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider) {
    return new DefaultEventsSdk_Factory(eventEdgeApiProvider, dispatcherProvider, v1BufferProvider, transactionProvider, baseDustDataProvider, extensionRegistryProvider);
  }

  public static DefaultEventsSdk newInstance(EventEdgeApi eventEdgeApi,
      CoroutineDispatcher dispatcher, EventBuffer v1Buffer,
      Provider<ServiceTransaction> transactionProvider, BaseDustClientData baseDustData,
      ExtensionRegistry extensionRegistry) {
    return new DefaultEventsSdk(eventEdgeApi, dispatcher, v1Buffer, transactionProvider, baseDustData, extensionRegistry);
  }
}
