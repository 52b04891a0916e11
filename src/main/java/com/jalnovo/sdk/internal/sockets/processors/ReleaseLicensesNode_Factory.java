/*
 * Builds ReleaseLicensesNode instances. The extension instance provider is resolved on each get()
 * and the resulting ExtensionInstanceProvider is handed to the node. The ServiceTransaction
 * provider is passed through as is, so the node obtains transactions lazily.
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
public final class ReleaseLicensesNode_Factory implements Factory<ReleaseLicensesNode> {
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<ExtensionInstanceProvider> extensionInstanceProvider;

  public ReleaseLicensesNode_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider) {
    this.transactionProvider = transactionProvider;
    this.extensionInstanceProvider = extensionInstanceProvider;
  }

  @Override
  public ReleaseLicensesNode get() {
    // Only extensionInstanceProvider is resolved here, so a failure to create the
    // ExtensionInstanceProvider surfaces when the node is built. Problems obtaining a
    // ServiceTransaction surface later, when the node calls get() on its provider.
    return newInstance(transactionProvider, extensionInstanceProvider.get());
  }

  public static ReleaseLicensesNode_Factory create(
      Provider<ServiceTransaction> transactionProvider,
      Provider<ExtensionInstanceProvider> extensionInstanceProvider) {
    return new ReleaseLicensesNode_Factory(transactionProvider, extensionInstanceProvider);
  }

  public static ReleaseLicensesNode newInstance(Provider<ServiceTransaction> transactionProvider,
      ExtensionInstanceProvider extensionInstanceProvider) {
    return new ReleaseLicensesNode(transactionProvider, extensionInstanceProvider);
  }
}
