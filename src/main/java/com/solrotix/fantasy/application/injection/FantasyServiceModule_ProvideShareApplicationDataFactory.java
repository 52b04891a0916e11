/*
 * Produces the ShareApplicationData that module.provideShareApplicationData builds from a
 * StringHelper. The helper is fetched from stringHelperProvider on each get(), and the data is
 * checked against null before return.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mvi.view.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideShareApplicationDataFactory implements Factory<ShareApplicationData> {
  public final FantasyServiceModule module;

  public final Provider<StringHelper> stringHelperProvider;

  public FantasyServiceModule_ProvideShareApplicationDataFactory(FantasyServiceModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ShareApplicationData get() {
    // Nothing is cached, so each call runs the module method again with a freshly obtained helper.
    ShareApplicationData provided = module.provideShareApplicationData(stringHelperProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
