/*
 * Supplies a Bundle to the dependency graph by asking ActivityExtensionModule for the extras of an
 * Intent. On every call, get() fetches the Intent from its provider and passes it straight to the
 * static provideIntentExtras, which rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityExtensionModule_ProvideIntentExtrasFactory implements Factory<Bundle> {
  private final ActivityExtensionModule module;

  private final Provider<Intent> intentProvider;

  private ActivityExtensionModule_ProvideIntentExtrasFactory(
      ActivityExtensionModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  /**
   * The constructor is private, so this is the only way to build an instance. The arguments are
   * stored as given and are used again on each get().
   */
  public static ActivityExtensionModule_ProvideIntentExtrasFactory create(
      ActivityExtensionModule module, Provider<Intent> intentProvider) {
    return new ActivityExtensionModule_ProvideIntentExtrasFactory(module, intentProvider);
  }

  /**
   * Static form so callers can invoke the module method without a factory instance. The result is
   * passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Bundle provideIntentExtras(ActivityExtensionModule instance, Intent intent) {
    Bundle extras = instance.provideIntentExtras(intent);
    Preconditions.checkNotNullFromProvides(extras);
    return extras;
  }

  @Override
  public Bundle get() {
    return provideIntentExtras(module, intentProvider.get());
  }
}
