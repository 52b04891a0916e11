/*
 * Supplies a java.net.CookieManager by calling providesCookieManager on the module instance held
 * from construction. A null result fails immediately. DaggerBamApplicationComponent caches the
 * result through DoubleCheck, so the module method runs at most once per component.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class BamApplicationModule_ProvidesCookieManagerFactory
  implements Factory<CookieManager>
{
  private final BamApplicationModule module;
  
  public BamApplicationModule_ProvidesCookieManagerFactory(BamApplicationModule module)
  {
    this.module = module;
  }
  
  public static CookieManager provideInstance(BamApplicationModule module)
  {
    return proxyProvidesCookieManager(module);
  }
  
  public static BamApplicationModule_ProvidesCookieManagerFactory create(BamApplicationModule module)
  {
    return new BamApplicationModule_ProvidesCookieManagerFactory(module);
  }
  
  public static CookieManager proxyProvidesCookieManager(BamApplicationModule module)
  {
    // Throws with this message rather than returning null.
    return Preconditions.checkNotNull(module.providesCookieManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public CookieManager get()
  {
    return provideInstance(module);
  }
}
