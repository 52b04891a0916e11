/*
 * Supplies SharedPreferences from BamApplicationModule as a Dagger Factory. Both the instance path
 * (get, then provideInstance) and the static proxy call the module's provideSharedPreferences once
 * per request. Nothing is cached here.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module's provideSharedPreferences; the component wraps it in a scoping provider, so the
 * component holds one instance.
 */
public final class BamApplicationModule_ProvideSharedPreferencesFactory
  implements Factory<SharedPreferences>
{
  private final BamApplicationModule module;
  
  public BamApplicationModule_ProvideSharedPreferencesFactory(BamApplicationModule module)
  {
    this.module = module;
  }
  
  public static SharedPreferences provideInstance(BamApplicationModule module)
  {
    return proxyProvideSharedPreferences(module);
  }
  
  public static BamApplicationModule_ProvideSharedPreferencesFactory create(BamApplicationModule module)
  {
    return new BamApplicationModule_ProvideSharedPreferencesFactory(module);
  }
  
  public static SharedPreferences proxyProvideSharedPreferences(BamApplicationModule module)
  {
    // If the module hands back null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SharedPreferences get()
  {
    return provideInstance(module);
  }
}
