/*
 * Supplies IntentHelper objects by giving IntentHelperModule an ActivityHelper drawn from its
 * provider at request time. The ActivityHelper binding must therefore be resolvable whenever an
 * IntentHelper is needed. Both the factory path and the static path run the same module call and
 * null check. Nothing is cached, so each get yields a fresh module result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IntentHelperModule_ProviderIntentHelperFactory implements Factory<IntentHelper> {
  private final IntentHelperModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private IntentHelperModule_ProviderIntentHelperFactory(IntentHelperModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public IntentHelper get() {
    // The ActivityHelper is obtained per call, so this factory does not pin a single helper; reuse
    // depends on the provider passed to create.
    return providerIntentHelper(module, activityHelperProvider.get());
  }

  public static IntentHelperModule_ProviderIntentHelperFactory create(IntentHelperModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    return new IntentHelperModule_ProviderIntentHelperFactory(module, activityHelperProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IntentHelper providerIntentHelper(IntentHelperModule instance,
      ActivityHelper activityHelper) {
    IntentHelper helper = instance.providerIntentHelper(activityHelper);
    // A null IntentHelper throws here rather than reaching callers.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
