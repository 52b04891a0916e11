/*
 * Produces StringKeyOverrideStrings by asking the module given at construction. It does so through
 * a static helper, which other code can also call directly with any BaseModule.
 */
package com.fentatia.paywall.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_GetStringKeyOverrideStringsFactory implements Factory<StringKeyOverrideStrings> {
  private final BaseModule module;

  public BaseModule_GetStringKeyOverrideStringsFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public StringKeyOverrideStrings get() {
    return getStringKeyOverrideStrings(module);
  }

  public static BaseModule_GetStringKeyOverrideStringsFactory create(BaseModule module) {
    return new BaseModule_GetStringKeyOverrideStringsFactory(module);
  }

  public static StringKeyOverrideStrings getStringKeyOverrideStrings(BaseModule instance) {
    StringKeyOverrideStrings stringKeyOverrideStrings = instance.getStringKeyOverrideStrings();
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so get returns only non-null values.
    Preconditions.checkNotNull(stringKeyOverrideStrings, "Cannot return null from a non-@Nullable @Provides method");
    return stringKeyOverrideStrings;
  }
}
