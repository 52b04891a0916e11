/*
 * Supplies the application Context held by BamApplicationModule through Dagger's Factory
 * interface. get, provideInstance and the static proxy all end in a single call to the module's
 * provideApplicationContext, and create merely wraps a module in a new factory.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module's provideApplicationContext; the component wraps it in a scoping provider, so the
 * component holds one instance.
 */
public final class BamApplicationModule_ProvideApplicationContextFactory
  implements Factory<Context>
{
  private final BamApplicationModule module;
  
  public BamApplicationModule_ProvideApplicationContextFactory(BamApplicationModule module)
  {
    this.module = module;
  }
  
  public static Context provideInstance(BamApplicationModule module)
  {
    return proxyProvideApplicationContext(module);
  }
  
  public static BamApplicationModule_ProvideApplicationContextFactory create(BamApplicationModule module)
  {
    return new BamApplicationModule_ProvideApplicationContextFactory(module);
  }
  
  public static Context proxyProvideApplicationContext(BamApplicationModule module)
  {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Context get()
  {
    return provideInstance(module);
  }
}
