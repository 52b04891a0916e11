/*
 * Creates NoOpNode instances, each receiving the same ServiceTransaction provider rather than a
 * transaction, so building a node requests no transaction.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpNode_Factory implements Factory<NoOpNode> {
  private final Provider<ServiceTransaction> transactionProvider;

  public NoOpNode_Factory(Provider<ServiceTransaction> transactionProvider) {
    this.transactionProvider = transactionProvider;
  }

  @Override
  public NoOpNode get() {
    // Passing the provider rather than transactionProvider.get() means each NoOpNode asks for a
    // transaction only when it uses one. Every node made by this factory shares this one provider.
    return newInstance(transactionProvider);
  }

  public static NoOpNode_Factory create(Provider<ServiceTransaction> transactionProvider) {
    return new NoOpNode_Factory(transactionProvider);
  }

  public static NoOpNode newInstance(Provider<ServiceTransaction> transactionProvider) {
    return new NoOpNode(transactionProvider);
  }
}
