/*
 * Supplies Android Resources to the graph by taking a Context from the injected provider on each
 * get() and passing it to the module's static provideResources method. Static provideInstance and
 * proxyProvideResources let the component call the same path without a factory object.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideResourcesFactory
  implements Factory<Resources>
{
  private final Provider<Context> contextProvider;
  
  public BamApplicationModule_ProvideResourcesFactory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static Resources provideInstance(Provider<Context> provider)
  {
    return proxyProvideResources(provider.get());
  }
  
  public static BamApplicationModule_ProvideResourcesFactory create(Provider<Context> provider)
  {
    return new BamApplicationModule_ProvideResourcesFactory(provider);
  }
  
  public static Resources proxyProvideResources(Context context)
  {
    // Preconditions.checkNotNull throws with this message if the module returns null, so callers
    // never receive a null Resources.
    return Preconditions.checkNotNull(BamApplicationModule.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Resources get()
  {
    return provideInstance(contextProvider);
  }
}
