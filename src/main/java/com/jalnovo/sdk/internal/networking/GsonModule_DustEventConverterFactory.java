/*
 * Supplies the Converter bound under the DustEventConverter qualifier and SdkScope by delegating
 * to GsonModule.dustEventConverter. The ErrorManager provider is passed on unresolved, so the
 * module decides whether and when an ErrorManager is obtained. A null result from the module
 * raises an exception instead of reaching injection sites.
 */
package com.jalnovo.sdk.internal.networking;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.error.ErrorManager;

import javax.inject.Provider;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata("com.jalnovo.sdk.internal.networking.converters.annotations.DustEventConverter")
@DaggerGenerated
public final class GsonModule_DustEventConverterFactory implements Factory<Converter> {
  private final GsonModule module;

  /**
   * Kept as a provider and never called in this class.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public GsonModule_DustEventConverterFactory(GsonModule module,
      Provider<ErrorManager> errorManagerProvider) {
    this.module = module;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public Converter get() {
    return dustEventConverter(module, errorManagerProvider);
  }

  public static GsonModule_DustEventConverterFactory create(GsonModule module,
      Provider<ErrorManager> errorManagerProvider) {
    return new GsonModule_DustEventConverterFactory(module, errorManagerProvider);
  }

  public static Converter dustEventConverter(GsonModule instance,
      Provider<ErrorManager> errorManagerProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // Converter from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.dustEventConverter(errorManagerProvider));
  }
}
