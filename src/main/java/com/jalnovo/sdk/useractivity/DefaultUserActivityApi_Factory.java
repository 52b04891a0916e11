/*
 * Builds DefaultUserActivityApi for Dagger from eight providers of its dependencies. The component
 * hands the providers to create once. Each later get() resolves seven of them into instances and
 * calls newInstance, while the ServiceTransaction provider is passed on unresolved. newInstance
 * holds the constructor call, so a change to the constructor's parameters must be mirrored there,
 * in get() and in create.
 */
package com.jalnovo.sdk.useractivity;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance of its own: each get() builds a new DefaultUserActivityApi, so any sharing has
 * to come from a caching provider wrapped around this factory, as the component does.
 */
public final class DefaultUserActivityApi_Factory implements Factory<DefaultUserActivityApi> {
  private final Provider<ServiceTransaction> transactionProvider;

  /**
   * Two fields have the same type, Provider<EventBuffer>. Only their position in create, the
   * constructor and newInstance tells the glimpse buffer from the QoE one, so swapped arguments
   * still compile but hand each buffer to the other's parameter.
   */
  private final Provider<EventBuffer> glimpseBufferProvider;

  private final Provider<BaseDustClientData> baseDustClientDataProvider;

  private final Provider<SessionInfoExtension> sessionManagerProvider;

  private final Provider<EventEdgeManager> eventEdgeManagerProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<EventBuffer> qoeEventBufferProvider;

  private final Provider<ExtensionInstanceProvider> extensionInstanceProvider;

  public DefaultUserActivityApi_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<EventBuffer> glimpseBufferProvider,
      Provider<BaseDustClientData> baseDustClientDataProvider,
      Provider<SessionInfoExtension> sessionManagerProvider,
      Provider<EventEdgeManager> eventEdgeManagerProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<EventBuffer> qoeEventBufferProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider) {
    this.transactionProvider = transactionProvider;
    this.glimpseBufferProvider = glimpseBufferProvider;
    this.baseDustClientDataProvider = baseDustClientDataProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventEdgeManagerProvider = eventEdgeManagerProvider;
    this.configurationProvider = configurationProvider;
    this.qoeEventBufferProvider = qoeEventBufferProvider;
    this.extensionInstanceProvider = extensionInstanceProvider;
  }

  /**
   * Each call asks every dependency provider for a value again. Whether that value is shared
   * depends on the provider: in the component the session and buffer providers are cached, but the
   * BaseDustClientData one is not.
   */
  @Override
  public DefaultUserActivityApi get() {
    // The transaction provider itself is handed on, so the API takes a new transaction per event.
    return newInstance(transactionProvider, glimpseBufferProvider.get(), baseDustClientDataProvider.get(), sessionManagerProvider.get(), eventEdgeManagerProvider.get(), configurationProvider.get(), qoeEventBufferProvider.get(), extensionInstanceProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory never triggers the creation
   * of a dependency.
   */
  public static DefaultUserActivityApi_Factory create(
      Provider<ServiceTransaction> transactionProvider, Provider<EventBuffer> glimpseBufferProvider,
      Provider<BaseDustClientData> baseDustClientDataProvider,
      Provider<SessionInfoExtension> sessionManagerProvider,
      Provider<EventEdgeManager> eventEdgeManagerProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<EventBuffer> qoeEventBufferProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider) {
    return new DefaultUserActivityApi_Factory(transactionProvider, glimpseBufferProvider, baseDustClientDataProvider, sessionManagerProvider, eventEdgeManagerProvider, configurationProvider, qoeEventBufferProvider, extensionInstanceProvider);
  }

  /**
   * Takes resolved dependencies, except the transaction, which stays a Provider, so a caller
   * outside Dagger can build the API from its own instances.
   */
  public static DefaultUserActivityApi newInstance(Provider<ServiceTransaction> transactionProvider,
      EventBuffer glimpseBuffer, BaseDustClientData baseDustClientData,
      SessionInfoExtension sessionManager, EventEdgeManager eventEdgeManager,
      RxConfigurationProvider configurationProvider, EventBuffer qoeEventBuffer,
      ExtensionInstanceProvider extensionInstanceProvider) {
    return new DefaultUserActivityApi(transactionProvider, glimpseBuffer, baseDustClientData, sessionManager, eventEdgeManager, configurationProvider, qoeEventBuffer, extensionInstanceProvider);
  }
}
