/*
 * Dagger factory for DefaultSocketClient, which takes nine dependencies. get() resolves eight of
 * them to instances at call time and forwards the ServiceTransaction provider unresolved, so the
 * client decides when to fetch a transaction. create() returns a fresh factory wrapping the given
 * providers, and newInstance() builds the client directly from already resolved objects. Argument
 * order is the same across the constructor, create, newInstance and the DefaultSocketClient
 * constructor, so adding or reordering a dependency means changing all four in step.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider;
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSocketClient_Factory implements Factory<DefaultSocketClient> {
  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  /**
   * The only dependency kept as a Provider all the way into the client; see get().
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<InternalSessionStateProvider> sessionStateProvider;

  /**
   * Typed as MessageQueue<String>, so Dagger only matches a binding declared with exactly that
   * generic type.
   */
  private final Provider<MessageQueue<String>> messageQueueProvider;

  private final Provider<EdgeMessageValidator> edgeMessageValidatorProvider;

  private final Provider<MessageCrypto> messageCryptoProvider;

  private final Provider<DefaultSocketConnectionHelper> socketConnectionHelperProvider;

  public DefaultSocketClient_Factory(Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<InternalSessionStateProvider> sessionStateProvider,
      Provider<MessageQueue<String>> messageQueueProvider,
      Provider<EdgeMessageValidator> edgeMessageValidatorProvider,
      Provider<MessageCrypto> messageCryptoProvider,
      Provider<DefaultSocketConnectionHelper> socketConnectionHelperProvider) {
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.transactionProvider = transactionProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.messageQueueProvider = messageQueueProvider;
    this.edgeMessageValidatorProvider = edgeMessageValidatorProvider;
    this.messageCryptoProvider = messageCryptoProvider;
    this.socketConnectionHelperProvider = socketConnectionHelperProvider;
  }

  @Override
  public DefaultSocketClient get() {
    // Each call pulls fresh values from eight providers. Whether those are new objects or shared
    // ones depends on the scopes of their bindings, not on this factory.
    return newInstance(configurationProvider.get(), accessTokenProvider.get(), accessContextUpdaterProvider.get(), transactionProvider, sessionStateProvider.get(), messageQueueProvider.get(), edgeMessageValidatorProvider.get(), messageCryptoProvider.get(), socketConnectionHelperProvider.get());
  }

  public static DefaultSocketClient_Factory create(
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<InternalSessionStateProvider> sessionStateProvider,
      Provider<MessageQueue<String>> messageQueueProvider,
      Provider<EdgeMessageValidator> edgeMessageValidatorProvider,
      Provider<MessageCrypto> messageCryptoProvider,
      Provider<DefaultSocketConnectionHelper> socketConnectionHelperProvider) {
    // Creates a new factory on each call; the factory keeps no state beyond the nine providers.
    return new DefaultSocketClient_Factory(configurationProvider, accessTokenProvider, accessContextUpdaterProvider, transactionProvider, sessionStateProvider, messageQueueProvider, edgeMessageValidatorProvider, messageCryptoProvider, socketConnectionHelperProvider);
  }

  /**
   * The parameters keep their Provider-style names even though most are plain instances. Only
   * transactionProvider is still a Provider here.
   */
  public static DefaultSocketClient newInstance(RxConfigurationProvider configurationProvider,
      AccessTokenProvider accessTokenProvider,
      AccessContextUpdater accessContextUpdaterProvider,
      Provider<ServiceTransaction> transactionProvider,
      InternalSessionStateProvider sessionStateProvider,
      MessageQueue<String> messageQueueProvider,
      EdgeMessageValidator edgeMessageValidatorProvider, MessageCrypto messageCryptoProvider,
      DefaultSocketConnectionHelper socketConnectionHelperProvider) {
    // Pass-through with no null checks, so any null given to newInstance reaches the
    // DefaultSocketClient constructor.
    return new DefaultSocketClient(configurationProvider, accessTokenProvider, accessContextUpdaterProvider, transactionProvider, sessionStateProvider, messageQueueProvider, edgeMessageValidatorProvider, messageCryptoProvider, socketConnectionHelperProvider);
  }
}
