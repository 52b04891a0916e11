/*
 * Supplies AgeVerificationNode instances. The extension provider is resolved when each node is
 * built. The ServiceTransaction provider itself is handed to the node, so the node can obtain a
 * transaction whenever it needs one rather than once at construction.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgeVerificationNode_Factory implements Factory<AgeVerificationNode> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<ExtensionInstanceProvider> extensionProvider;

  public AgeVerificationNode_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    this.transactionProvider = transactionProvider;
    this.extensionProvider = extensionProvider;
  }

  @Override
  public AgeVerificationNode get() {
    // transactionProvider is passed without calling get(), unlike extensionProvider. Handing over
    // a resolved ServiceTransaction instead would not compile, because the AgeVerificationNode
    // constructor takes a Provider.
    return newInstance(transactionProvider, extensionProvider.get());
  }

  public static AgeVerificationNode_Factory create(Provider<ServiceTransaction> transactionProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    return new AgeVerificationNode_Factory(transactionProvider, extensionProvider);
  }

  public static AgeVerificationNode newInstance(Provider<ServiceTransaction> transactionProvider,
      ExtensionInstanceProvider extensionProvider) {
    return new AgeVerificationNode(transactionProvider, extensionProvider);
  }
}
