/*
 * Supplies an OkHttpClient by calling providesHttpClient on the module instance kept from
 * construction, rejecting a null result. The component wraps this factory in DoubleCheck, so the
 * HTTP client accessor and the AdEngineTokenUpdater injection share one client.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BamApplicationModule_ProvidesHttpClientFactory
  implements Factory<OkHttpClient>
{
  private final BamApplicationModule module;
  
  public BamApplicationModule_ProvidesHttpClientFactory(BamApplicationModule module)
  {
    this.module = module;
  }
  
  public static OkHttpClient provideInstance(BamApplicationModule module)
  {
    return proxyProvidesHttpClient(module);
  }
  
  public static BamApplicationModule_ProvidesHttpClientFactory create(BamApplicationModule module)
  {
    return new BamApplicationModule_ProvidesHttpClientFactory(module);
  }
  
  public static OkHttpClient proxyProvidesHttpClient(BamApplicationModule module)
  {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public OkHttpClient get()
  {
    return provideInstance(module);
  }
}
