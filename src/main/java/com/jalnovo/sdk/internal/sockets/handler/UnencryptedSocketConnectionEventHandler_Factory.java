/*
 * Dagger factory for UnencryptedSocketConnectionEventHandler. create and the constructor only
 * store six providers. get resolves five of them on every call, passes the SessionInfoExtension
 * provider through unresolved and builds a new handler each time. Compared with the encrypted
 * handler's factory, this one takes an AuthenticationMessageComposer in place of the converters
 * and message crypto.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.sockets.AuthenticationMessageComposer;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.RenewSessionTransformers;
import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnencryptedSocketConnectionEventHandler_Factory implements Factory<UnencryptedSocketConnectionEventHandler> {
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Passed to the handler as a Provider, not resolved here, just as in the encrypted handler's
   * factory.
   */
  private final Provider<SessionInfoExtension> sessionInfoProvider;

  private final Provider<RenewSessionTransformers> renewSessionTransformersProvider;

  /**
   * Supplies the handler's last constructor argument.
   */
  private final Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider;

  public UnencryptedSocketConnectionEventHandler_Factory(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider,
      Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider) {
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.renewSessionTransformersProvider = renewSessionTransformersProvider;
    this.authenticationMessageComposerProvider = authenticationMessageComposerProvider;
  }

  @Override
  public UnencryptedSocketConnectionEventHandler get() {
    // Resolution order matches the constructor: bootstrap configuration, configuration provider,
    // token provider, session-info provider, renew-session transformers, message composer.
    return newInstance(bootstrapConfigurationProvider.get(), configurationProvider.get(), accessTokenProvider.get(), sessionInfoProvider, renewSessionTransformersProvider.get(), authenticationMessageComposerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and resolves nothing.
   */
  public static UnencryptedSocketConnectionEventHandler_Factory create(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<RxConfigurationProvider> configurationProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider,
      Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider) {
    return new UnencryptedSocketConnectionEventHandler_Factory(bootstrapConfigurationProvider, configurationProvider, accessTokenProvider, sessionInfoProvider, renewSessionTransformersProvider, authenticationMessageComposerProvider);
  }

  /**
   * Takes resolved values except sessionInfoProvider, which stays a Provider to match what get
   * passes.
   */
  public static UnencryptedSocketConnectionEventHandler newInstance(
      BootstrapConfiguration bootstrapConfiguration,
      RxConfigurationProvider configurationProvider, AccessTokenProvider accessTokenProvider,
      Provider<SessionInfoExtension> sessionInfoProvider,
      RenewSessionTransformers renewSessionTransformers,
      AuthenticationMessageComposer authenticationMessageComposer) {
    return new UnencryptedSocketConnectionEventHandler(bootstrapConfiguration, configurationProvider, accessTokenProvider, sessionInfoProvider, renewSessionTransformers, authenticationMessageComposer);
  }
}
