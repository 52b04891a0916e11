/*
 * Supplies the Converter bound under the IdentityConverter qualifier by calling
 * GsonModule.identityConverter on the module instance it was given. Each get() calls the module
 * again, so keeping one instance per SdkScope depends on whatever wraps this factory.
 */
package com.jalnovo.sdk.internal.networking;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalvivik.core.networking.converters.Converter;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata("com.jalnovo.sdk.internal.networking.converters.annotations.IdentityConverter")
@DaggerGenerated
public final class GsonModule_IdentityConverterFactory implements Factory<Converter> {
  private final GsonModule module;

  public GsonModule_IdentityConverterFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return identityConverter(module);
  }

  public static GsonModule_IdentityConverterFactory create(GsonModule module) {
    return new GsonModule_IdentityConverterFactory(module);
  }

  public static Converter identityConverter(GsonModule instance) {
    // Rejects a null from the module with NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.identityConverter());
  }
}
