/*
 * Dagger factory for DefaultSocketManager, wiring eleven dependencies into its constructor. get()
 * resolves nine providers to instances when it runs, but passes the ServiceTransaction and
 * SessionInfoExtension providers through untouched, so the manager fetches those two later.
 * create() builds the factory, and newInstance() builds the manager directly from mostly resolved
 * objects. The constructor, create, newInstance and the DefaultSocketManager constructor all share
 * one parameter order; changing one requires changing the others, or arguments land in the wrong
 * slots.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatusTransformer;
import com.jalnovo.sdk.internal.eventedge.EventEdgeFilterCache;
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable;
import com.jalnovo.sdk.internal.events.MessageEmitter;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSocketManager_Factory implements Factory<DefaultSocketManager> {
  /**
   * Typed to the SocketClient interface, so the manager receives whatever implementation the graph
   * binds to it.
   */
  private final Provider<SocketClient> clientProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<EventSubjectUpdater> subjectUpdaterProvider;

  private final Provider<EventEdgeFilterCache> eventFilterCacheProvider;

  private final Provider<SessionReferenceTable> sessionReferenceTableProvider;

  private final Provider<MessageEmitter> messageEmitterProvider;

  /**
   * Typed to the AuthenticationMessageComposer interface rather than
   * DefaultAuthenticationMessageComposer, which this package also has a factory for.
   */
  private final Provider<AuthenticationMessageComposer> authComposerProvider;

  private final Provider<EnvelopeStatusTransformer> statusTransformerProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Kept as a Provider through newInstance, like transactionProvider, so building the manager does
   * not call get() on it.
   */
  private final Provider<SessionInfoExtension> sessionInfoProvider;

  public DefaultSocketManager_Factory(Provider<SocketClient> clientProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<EventSubjectUpdater> subjectUpdaterProvider,
      Provider<EventEdgeFilterCache> eventFilterCacheProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<MessageEmitter> messageEmitterProvider,
      Provider<AuthenticationMessageComposer> authComposerProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider) {
    this.clientProvider = clientProvider;
    this.transactionProvider = transactionProvider;
    this.configurationProvider = configurationProvider;
    this.subjectUpdaterProvider = subjectUpdaterProvider;
    this.eventFilterCacheProvider = eventFilterCacheProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.messageEmitterProvider = messageEmitterProvider;
    this.authComposerProvider = authComposerProvider;
    this.statusTransformerProvider = statusTransformerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public DefaultSocketManager get() {
    // Resolving nine providers per call means every get() can trigger construction of those
    // dependencies if their bindings are unscoped.
    return newInstance(clientProvider.get(), transactionProvider, configurationProvider.get(), subjectUpdaterProvider.get(), eventFilterCacheProvider.get(), sessionReferenceTableProvider.get(), messageEmitterProvider.get(), authComposerProvider.get(), statusTransformerProvider.get(), accessTokenProvider.get(), sessionInfoProvider);
  }

  public static DefaultSocketManager_Factory create(Provider<SocketClient> clientProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<EventSubjectUpdater> subjectUpdaterProvider,
      Provider<EventEdgeFilterCache> eventFilterCacheProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<MessageEmitter> messageEmitterProvider,
      Provider<AuthenticationMessageComposer> authComposerProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider) {
    // Each call creates a separate factory around the same providers.
    return new DefaultSocketManager_Factory(clientProvider, transactionProvider, configurationProvider, subjectUpdaterProvider, eventFilterCacheProvider, sessionReferenceTableProvider, messageEmitterProvider, authComposerProvider, statusTransformerProvider, accessTokenProvider, sessionInfoProvider);
  }

  /**
   * Mixes resolved objects with two Provider parameters. Callers outside the graph must still
   * supply Providers for the transaction and the session info extension.
   */
  public static DefaultSocketManager newInstance(SocketClient clientProvider,
      Provider<ServiceTransaction> transactionProvider,
      RxConfigurationProvider configurationProvider,
      EventSubjectUpdater subjectUpdaterProvider, EventEdgeFilterCache eventFilterCacheProvider,
      SessionReferenceTable sessionReferenceTableProvider,
      MessageEmitter messageEmitterProvider, AuthenticationMessageComposer authComposerProvider,
      EnvelopeStatusTransformer statusTransformerProvider,
      AccessTokenProvider accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider) {
    // No null checks; arguments reach the DefaultSocketManager constructor exactly as given.
    return new DefaultSocketManager(clientProvider, transactionProvider, configurationProvider, subjectUpdaterProvider, eventFilterCacheProvider, sessionReferenceTableProvider, messageEmitterProvider, authComposerProvider, statusTransformerProvider, accessTokenProvider, sessionInfoProvider);
  }
}
