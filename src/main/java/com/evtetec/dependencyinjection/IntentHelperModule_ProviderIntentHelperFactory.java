package com.evtetec.dependencyinjection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.IntentHelper;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory binding IntentHelper; it needs an ActivityHelper, so it only resolves where an
 * ActivityHelper binding exists.
 */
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
    // The ActivityHelper is resolved on each get(), so the helper is built against whatever
    // instance that binding yields at the time.
    return providerIntentHelper(module, activityHelperProvider.get());
  }

  public static IntentHelperModule_ProviderIntentHelperFactory create(IntentHelperModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    return new IntentHelperModule_ProviderIntentHelperFactory(module, activityHelperProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through cz0.e before it is returned.
   */
  public static IntentHelper providerIntentHelper(IntentHelperModule instance,
      ActivityHelper activityHelper) {
    IntentHelper helper = instance.providerIntentHelper(activityHelper);
    cz0.e(helper);
    return helper;
  }
}
