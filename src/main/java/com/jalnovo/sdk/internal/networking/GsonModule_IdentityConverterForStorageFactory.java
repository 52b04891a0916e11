/*
 * Supplies the Converter bound under the IdentityConverterForStorage qualifier by calling
 * GsonModule.identityConverterForStorage. Its qualifier is a different key from the plain
 * IdentityConverter binding, so the graph can inject the two separately even though both have type
 * Converter. get() delegates to the module on every call and adds only a null check.
 */
package com.jalnovo.sdk.internal.networking;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalvivik.core.networking.converters.Converter;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata("com.jalnovo.sdk.internal.networking.converters.annotations.IdentityConverterForStorage")
@DaggerGenerated
public final class GsonModule_IdentityConverterForStorageFactory implements Factory<Converter> {
  private final GsonModule module;

  public GsonModule_IdentityConverterForStorageFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return identityConverterForStorage(module);
  }

  public static GsonModule_IdentityConverterForStorageFactory create(GsonModule module) {
    return new GsonModule_IdentityConverterForStorageFactory(module);
  }

  public static Converter identityConverterForStorage(GsonModule instance) {
    // If identityConverterForStorage returns null, the call fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.identityConverterForStorage());
  }
}
