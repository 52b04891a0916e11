/*
 * Dagger factory that turns BaseModule.getStringKeyOverrideStrings into a Provider. create wraps
 * one module, and each get call goes through the static proxy to build a new instance from that
 * module's activity.
 */
package com.fentatia.paywall.model.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_GetStringKeyOverrideStringsFactory implements Factory<StringKeyOverrideStrings> {
  public final BaseModule module;

  public BaseModule_GetStringKeyOverrideStringsFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public StringKeyOverrideStrings get() {
    // The proxy is the only call into the module. get adds just the non-null check, which throws
    // if the module method returns null.
    StringKeyOverrideStrings provided = proxyGetStringKeyOverrideStrings(module);
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<StringKeyOverrideStrings> create(BaseModule module) {
    return new BaseModule_GetStringKeyOverrideStringsFactory(module);
  }

  /** Proxies {@link BaseModule#getStringKeyOverrideStrings()}. */
  public static StringKeyOverrideStrings proxyGetStringKeyOverrideStrings(BaseModule instance) {
    return instance.getStringKeyOverrideStrings();
  }
}
