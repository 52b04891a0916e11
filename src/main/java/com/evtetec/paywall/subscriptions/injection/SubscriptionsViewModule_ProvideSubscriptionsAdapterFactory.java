/*
 * Supplies the SubscriptionsListAdapter that SubscriptionsViewModule.provideSubscriptionsAdapter
 * builds from a StringHelper. get() resolves the StringHelper and passes it, with the module, to
 * the static provideSubscriptionsAdapter. That method hands the adapter to be6.c with the
 * null-return message before returning it.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.mvi.view.helper.app.StringHelper;
import com.evtetec.paywall.subscriptions.view.SubscriptionsListAdapter;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory implements yd6<SubscriptionsListAdapter> {
  public final SubscriptionsViewModule module;
  /**
   * The only dependency; it is resolved once per get() call.
   */
  public final Provider<StringHelper> stringHelperProvider;

  public SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory(SubscriptionsViewModule module,
                                                                    Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory create(SubscriptionsViewModule module,
                                                                                  Provider<StringHelper> stringHelperProvider) {
    return new SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory(module, stringHelperProvider);
  }

  /**
   * Callable directly when a StringHelper is already at hand, skipping the provider.
   */
  public static SubscriptionsListAdapter provideSubscriptionsAdapter(SubscriptionsViewModule module,
                                                                     StringHelper stringHelper) {
    SubscriptionsListAdapter adapter = module.provideSubscriptionsAdapter(stringHelper);
    be6.c(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

  /**
   * Each call asks the module again, so any reuse of adapters is decided by the module.
   */
  @Override
  public SubscriptionsListAdapter get() {
    return provideSubscriptionsAdapter(module, stringHelperProvider.get());
  }
}
