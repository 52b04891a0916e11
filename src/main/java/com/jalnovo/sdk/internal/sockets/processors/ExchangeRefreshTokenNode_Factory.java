/*
 * Produces ExchangeRefreshTokenNode instances from four providers. The access token provider,
 * token exchange manager and extension provider are resolved at build time. The ServiceTransaction
 * provider is passed through unresolved, so the node fetches a transaction only when it needs one.
 * The constructor and create() only store providers, so making the factory touches no dependency.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.internal.token.TokenExchangeManager;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExchangeRefreshTokenNode_Factory implements Factory<ExchangeRefreshTokenNode> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<AccessTokenProvider> accessContextProvider;

  private final Provider<TokenExchangeManager> tokenExchangeManagerProvider;

  private final Provider<ExtensionInstanceProvider> extensionProvider;

  public ExchangeRefreshTokenNode_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<AccessTokenProvider> accessContextProvider,
      Provider<TokenExchangeManager> tokenExchangeManagerProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    this.transactionProvider = transactionProvider;
    this.accessContextProvider = accessContextProvider;
    this.tokenExchangeManagerProvider = tokenExchangeManagerProvider;
    this.extensionProvider = extensionProvider;
  }

  @Override
  public ExchangeRefreshTokenNode get() {
    // Resolves the access token provider, then the token exchange manager, then the extension
    // provider, in argument order. transactionProvider stays a Provider, so no ServiceTransaction
    // is requested here, and a transaction that is unavailable now does not stop the node from
    // being built.
    return newInstance(transactionProvider, accessContextProvider.get(), tokenExchangeManagerProvider.get(), extensionProvider.get());
  }

  public static ExchangeRefreshTokenNode_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<AccessTokenProvider> accessContextProvider,
      Provider<TokenExchangeManager> tokenExchangeManagerProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    return new ExchangeRefreshTokenNode_Factory(transactionProvider, accessContextProvider, tokenExchangeManagerProvider, extensionProvider);
  }

  /**
   * Lets callers build a node from already-resolved dependencies without creating a factory. get()
   * delegates here, so both paths construct the node the same way.
   */
  public static ExchangeRefreshTokenNode newInstance(Provider<ServiceTransaction> transactionProvider,
      AccessTokenProvider accessContextProvider, TokenExchangeManager tokenExchangeManager,
      ExtensionInstanceProvider extensionProvider) {
    return new ExchangeRefreshTokenNode(transactionProvider, accessContextProvider, tokenExchangeManager, extensionProvider);
  }
}
