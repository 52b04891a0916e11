/*
 * Builds a SubscriptionsListAdapter by fetching a ThemedDrawableHelper from its provider and
 * passing it to the module's provideSubscriptionsAdapter. The static method holds the call and the
 * null check, and get feeds it a freshly fetched helper.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.helper.app.ThemedDrawableHelper;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory implements Factory<SubscriptionsListAdapter> {
  private final SubscriptionsViewModule module;

  /**
   * The only input the adapter needs besides the module.
   */
  private final Provider<ThemedDrawableHelper> themedDrawableHelperProvider;

  private SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory(SubscriptionsViewModule module,
      Provider<ThemedDrawableHelper> themedDrawableHelperProvider) {
    this.module = module;
    this.themedDrawableHelperProvider = themedDrawableHelperProvider;
  }

  @Override
  public SubscriptionsListAdapter get() {
    // A new helper fetch and a new module call happen on every get, so the adapter is not shared
    // unless the module or an outer scope makes it so.
    return provideSubscriptionsAdapter(module, themedDrawableHelperProvider.get());
  }

  public static SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory create(
      SubscriptionsViewModule module,
      Provider<ThemedDrawableHelper> themedDrawableHelperProvider) {
    return new SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory(module, themedDrawableHelperProvider);
  }

  public static SubscriptionsListAdapter provideSubscriptionsAdapter(SubscriptionsViewModule module,
      ThemedDrawableHelper themedDrawableHelper) {
    SubscriptionsListAdapter adapter = module.provideSubscriptionsAdapter(themedDrawableHelper);
    // Fails fast if the module returned null.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
