/*
 * Produces OneIdInitializationData by feeding a StringHelper and a BootstrapService into
 * module.provideOneIdInitializationData, then null-checking the data before returning it.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mvi.view.helper.app.StringHelper;

import javax.inject.Provider;

import unnamed.BootstrapService;
import unnamed.Factory;
import unnamed.OneIdInitializationData;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideOneIdInitializationDataFactory implements Factory<OneIdInitializationData> {
  public final FantasyServiceModule module;

  public final Provider<StringHelper> stringHelperProvider;

  /**
   * This provider is resolved inside get(), so a BootstrapService, along with whatever its
   * provider needs, has to be obtained before the initialization data can be built.
   */
  public final Provider<BootstrapService> bootstrapServiceProvider;

  public FantasyServiceModule_ProvideOneIdInitializationDataFactory(FantasyServiceModule module,
      Provider<StringHelper> stringHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  @Override
  public OneIdInitializationData get() {
    // The string helper is obtained before the bootstrap service, following the module method's
    // parameter order.
    OneIdInitializationData provided = module.provideOneIdInitializationData(stringHelperProvider.get(), bootstrapServiceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
