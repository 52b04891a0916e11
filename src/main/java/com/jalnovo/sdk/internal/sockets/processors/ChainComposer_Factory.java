/*
 * Assembles a ChainComposer from six processing nodes, one per provider field: no-op, token
 * refresh, license release, emitter dispatch, refresh-token exchange and age verification. Each
 * get() resolves all six providers and passes the nodes in that fixed order to the ChainComposer
 * constructor. The factory keeps no other state, so whether nodes are shared between composers
 * depends only on how each provider is bound.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChainComposer_Factory implements Factory<ChainComposer> {
  private final Provider<NoOpNode> noOpNodeProvider;

  private final Provider<TokenRefreshNode> refreshNodeProvider;

  private final Provider<ReleaseLicensesNode> releaseLicenseProvider;

  private final Provider<EmitterDispatchNode> emitterDispatchNodeProvider;

  private final Provider<ExchangeRefreshTokenNode> exchangeNodeProvider;

  private final Provider<AgeVerificationNode> ageNodeProvider;

  public ChainComposer_Factory(Provider<NoOpNode> noOpNodeProvider,
      Provider<TokenRefreshNode> refreshNodeProvider,
      Provider<ReleaseLicensesNode> releaseLicenseProvider,
      Provider<EmitterDispatchNode> emitterDispatchNodeProvider,
      Provider<ExchangeRefreshTokenNode> exchangeNodeProvider,
      Provider<AgeVerificationNode> ageNodeProvider) {
    this.noOpNodeProvider = noOpNodeProvider;
    this.refreshNodeProvider = refreshNodeProvider;
    this.releaseLicenseProvider = releaseLicenseProvider;
    this.emitterDispatchNodeProvider = emitterDispatchNodeProvider;
    this.exchangeNodeProvider = exchangeNodeProvider;
    this.ageNodeProvider = ageNodeProvider;
  }

  @Override
  public ChainComposer get() {
    // Arguments are evaluated left to right, so the no-op node is obtained first and the
    // age-verification node last. If one node's provider throws, the composer is not built and the
    // providers after it are not called.
    return newInstance(noOpNodeProvider.get(), refreshNodeProvider.get(), releaseLicenseProvider.get(), emitterDispatchNodeProvider.get(), exchangeNodeProvider.get(), ageNodeProvider.get());
  }

  public static ChainComposer_Factory create(Provider<NoOpNode> noOpNodeProvider,
      Provider<TokenRefreshNode> refreshNodeProvider,
      Provider<ReleaseLicensesNode> releaseLicenseProvider,
      Provider<EmitterDispatchNode> emitterDispatchNodeProvider,
      Provider<ExchangeRefreshTokenNode> exchangeNodeProvider,
      Provider<AgeVerificationNode> ageNodeProvider) {
    return new ChainComposer_Factory(noOpNodeProvider, refreshNodeProvider, releaseLicenseProvider, emitterDispatchNodeProvider, exchangeNodeProvider, ageNodeProvider);
  }

  /**
   * Parameter order mirrors the ChainComposer constructor. All six types differ, so a swapped
   * argument fails to compile rather than silently miswiring the chain.
   */
  public static ChainComposer newInstance(NoOpNode noOpNode, TokenRefreshNode refreshNode,
      ReleaseLicensesNode releaseLicenseNode, EmitterDispatchNode emitterDispatchNode,
      ExchangeRefreshTokenNode exchangeNode, AgeVerificationNode ageNode) {
    return new ChainComposer(noOpNode, refreshNode, releaseLicenseNode, emitterDispatchNode, exchangeNode, ageNode);
  }
}
