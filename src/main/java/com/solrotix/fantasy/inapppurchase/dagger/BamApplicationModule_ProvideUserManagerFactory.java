/*
 * Supplies a UserManager through the module's static, argument-free provideUserManager method and
 * throws if it returns null.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.solrotix.fantasy.inapppurchase.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BamApplicationModule_ProvideUserManagerFactory
  implements Factory<UserManager>
{
  /**
   * The factory is stateless, so create() always returns this single shared instance.
   */
  private static final BamApplicationModule_ProvideUserManagerFactory INSTANCE = new BamApplicationModule_ProvideUserManagerFactory();
  
  public static BamApplicationModule_ProvideUserManagerFactory create()
  {
    return INSTANCE;
  }
  
  public static UserManager provideInstance()
  {
    return proxyProvideUserManager();
  }
  
  public static UserManager proxyProvideUserManager()
  {
    return Preconditions.checkNotNull(BamApplicationModule.provideUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public UserManager get()
  {
    return provideInstance();
  }
}
