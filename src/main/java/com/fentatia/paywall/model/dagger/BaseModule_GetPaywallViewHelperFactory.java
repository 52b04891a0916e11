/*
 * Dagger factory that turns BaseModule.getPaywallViewHelper into a Provider. create wraps one
 * module, and each get call asks that module for a PaywallViewHelper and rejects a null result.
 */
package com.fentatia.paywall.model.dagger;

import com.fentatia.paywall.view.PaywallViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_GetPaywallViewHelperFactory implements Factory<PaywallViewHelper> {
  public final BaseModule module;

  public BaseModule_GetPaywallViewHelperFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public PaywallViewHelper get() {
    // A null from the module method makes the check below throw, because the binding is not marked
    // @Nullable.
    PaywallViewHelper provided = proxyGetPaywallViewHelper(module);
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PaywallViewHelper> create(BaseModule module) {
    return new BaseModule_GetPaywallViewHelperFactory(module);
  }

  /** Proxies {@link BaseModule#getPaywallViewHelper()}. */
  public static PaywallViewHelper proxyGetPaywallViewHelper(BaseModule instance) {
    return instance.getPaywallViewHelper();
  }
}
