/*
 * Supplies the Converter bound under the IdentityWithNullConverter qualifier by calling
 * GsonModule.nullIdentityConverter. The qualifier name differs from the class and method names, so
 * injection sites must ask for IdentityWithNullConverter to receive this instance.
 */
package com.jalnovo.sdk.internal.networking;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalvivik.core.networking.converters.Converter;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata("com.jalnovo.sdk.internal.networking.converters.annotations.IdentityWithNullConverter")
@DaggerGenerated
public final class GsonModule_NullIdentityConverterFactory implements Factory<Converter> {
  private final GsonModule module;

  public GsonModule_NullIdentityConverterFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return nullIdentityConverter(module);
  }

  public static GsonModule_NullIdentityConverterFactory create(GsonModule module) {
    return new GsonModule_NullIdentityConverterFactory(module);
  }

  public static Converter nullIdentityConverter(GsonModule instance) {
    // The converter object itself can never be null: checkNotNullFromProvides throws if the module
    // method returns null.
    return Preconditions.checkNotNullFromProvides(instance.nullIdentityConverter());
  }
}
