/*
 * Supplies a TranslationManager by delegating to the module's static, argument-free
 * provideTranslationManager method and throws if it returns null.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.solrotix.fantasy.inapppurchase.TranslationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BamApplicationModule_ProvideTranslationManagerFactory
  implements Factory<TranslationManager>
{
  /**
   * The factory has no fields, so create() always hands back this one eagerly built instance
   * instead of allocating.
   */
  private static final BamApplicationModule_ProvideTranslationManagerFactory INSTANCE = new BamApplicationModule_ProvideTranslationManagerFactory();
  
  public static BamApplicationModule_ProvideTranslationManagerFactory create()
  {
    return INSTANCE;
  }
  
  public static TranslationManager provideInstance()
  {
    return proxyProvideTranslationManager();
  }
  
  public static TranslationManager proxyProvideTranslationManager()
  {
    return Preconditions.checkNotNull(BamApplicationModule.provideTranslationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public TranslationManager get()
  {
    return provideInstance();
  }
}
