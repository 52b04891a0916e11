/*
 * Dagger factory for EncryptedSocketConnectionEventHandler. create and the constructor only store
 * seven providers. get resolves six of them on every call and hands over the SessionInfoExtension
 * provider itself, so resolving that dependency is left to the handler. newInstance is the static
 * constructor call, usable by code that already holds the dependencies.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.sockets.MessageCrypto;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.RenewSessionTransformers;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedSocketConnectionEventHandler_Factory implements Factory<EncryptedSocketConnectionEventHandler> {
  /**
   * Each provider field matches one constructor argument of the handler, stored in the same order
   * the handler's constructor takes them.
   */
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Unlike every other field, this provider is passed through unresolved instead of being resolved
   * in get.
   */
  private final Provider<SessionInfoExtension> sessionInfoProvider;

  private final Provider<ConverterProvider> convertersProvider;

  private final Provider<MessageCrypto> messageCryptoProvider;

  private final Provider<RenewSessionTransformers> renewSessionTransformersProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public EncryptedSocketConnectionEventHandler_Factory(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider,
      Provider<ConverterProvider> convertersProvider,
      Provider<MessageCrypto> messageCryptoProvider,
      Provider<RenewSessionTransformers> renewSessionTransformersProvider) {
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.convertersProvider = convertersProvider;
    this.messageCryptoProvider = messageCryptoProvider;
    this.renewSessionTransformersProvider = renewSessionTransformersProvider;
  }

  @Override
  public EncryptedSocketConnectionEventHandler get() {
    // Every call resolves the six other providers again and builds a new handler. Argument order
    // matches the constructor: bootstrap configuration, configuration provider, token provider,
    // session-info provider, converters, message crypto, renew-session transformers.
    return newInstance(bootstrapConfigurationProvider.get(), configurationProvider.get(), accessTokenProvider.get(), sessionInfoProvider, convertersProvider.get(), messageCryptoProvider.get(), renewSessionTransformersProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static EncryptedSocketConnectionEventHandler_Factory create(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider,
      Provider<ConverterProvider> convertersProvider,
      Provider<MessageCrypto> messageCryptoProvider,
      Provider<RenewSessionTransformers> renewSessionTransformersProvider) {
    return new EncryptedSocketConnectionEventHandler_Factory(bootstrapConfigurationProvider, configurationProvider, accessTokenProvider, sessionInfoProvider, convertersProvider, messageCryptoProvider, renewSessionTransformersProvider);
  }

  /**
   * Takes resolved values for every dependency except sessionInfoProvider, which must still be a
   * Provider, to match what get passes.
   */
  public static EncryptedSocketConnectionEventHandler newInstance(
      BootstrapConfiguration bootstrapConfiguration,
      RxConfigurationProvider configurationProvider, AccessTokenProvider accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider, ConverterProvider convertersProvider,
      MessageCrypto messageCrypto, RenewSessionTransformers renewSessionTransformers) {
    return new EncryptedSocketConnectionEventHandler(bootstrapConfiguration, configurationProvider, accessTokenProvider, sessionInfoProvider, convertersProvider, messageCrypto, renewSessionTransformers);
  }
}
