/*
 * Supplies a Gson instance from BamApplicationModule as a Dagger Factory. get routes through
 * provideInstance to the static proxy, which calls providesGson and rejects a null result.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module's providesGson; the component wraps it in a scoping provider, so the
 * component holds one instance.
 */
public final class BamApplicationModule_ProvidesGsonFactory
  implements Factory<Gson>
{
  private final BamApplicationModule module;
  
  public BamApplicationModule_ProvidesGsonFactory(BamApplicationModule module)
  {
    this.module = module;
  }
  
  public static Gson provideInstance(BamApplicationModule module)
  {
    return proxyProvidesGson(module);
  }
  
  public static BamApplicationModule_ProvidesGsonFactory create(BamApplicationModule module)
  {
    return new BamApplicationModule_ProvidesGsonFactory(module);
  }
  
  public static Gson proxyProvidesGson(BamApplicationModule module)
  {
    return Preconditions.checkNotNull(module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Gson get()
  {
    // No caching happens here: each get asks the module again, so whether callers share one Gson
    // depends on the module and on any wrapping provider.
    return provideInstance(module);
  }
}
