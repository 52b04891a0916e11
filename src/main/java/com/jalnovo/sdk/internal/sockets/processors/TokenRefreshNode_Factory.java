/*
 * Produces TokenRefreshNode instances from an access context updater, a ServiceTransaction
 * provider and a session info extension. The updater and the extension are resolved on each get().
 * The transaction provider is handed to the node unresolved, so the node can request a transaction
 * at the moment it runs.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.session.SessionInfoExtension;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenRefreshNode_Factory implements Factory<TokenRefreshNode> {
  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider<ServiceTransaction> transactionProvider;

  /**
   * Supplies the SessionInfoExtension that becomes the node's third constructor argument.
   */
  private final Provider<SessionInfoExtension> managerProvider;

  public TokenRefreshNode_Factory(Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionInfoExtension> managerProvider) {
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.transactionProvider = transactionProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TokenRefreshNode get() {
    // Argument order is updater, transaction provider, extension, which differs from the field
    // declaration order. The updater is resolved before the extension, and the distinct parameter
    // types of newInstance keep the three from being swapped.
    return newInstance(accessContextUpdaterProvider.get(), transactionProvider, managerProvider.get());
  }

  public static TokenRefreshNode_Factory create(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ServiceTransaction> transactionProvider,
      Provider<SessionInfoExtension> managerProvider) {
    return new TokenRefreshNode_Factory(accessContextUpdaterProvider, transactionProvider, managerProvider);
  }

  public static TokenRefreshNode newInstance(AccessContextUpdater accessContextUpdater,
      Provider<ServiceTransaction> transactionProvider,
      SessionInfoExtension sessionInfoExtension) {
    return new TokenRefreshNode(accessContextUpdater, transactionProvider, sessionInfoExtension);
  }
}
