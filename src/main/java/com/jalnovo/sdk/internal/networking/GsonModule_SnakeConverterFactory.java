/*
 * Supplies the Converter bound under the SnakeConverter qualifier and SdkScope by delegating to
 * GsonModule.snakeConverter. The factory holds only the module and adds nothing but a null check
 * on the result.
 */
package com.jalnovo.sdk.internal.networking;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.Preconditions;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalvivik.core.networking.converters.Converter;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata("com.jalnovo.sdk.internal.networking.converters.annotations.SnakeConverter")
@DaggerGenerated
public final class GsonModule_SnakeConverterFactory implements Factory<Converter> {
  private final GsonModule module;

  public GsonModule_SnakeConverterFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return snakeConverter(module);
  }

  public static GsonModule_SnakeConverterFactory create(GsonModule module) {
    return new GsonModule_SnakeConverterFactory(module);
  }

  public static Converter snakeConverter(GsonModule instance) {
    // Throws NullPointerException if snakeConverter returns null.
    return Preconditions.checkNotNullFromProvides(instance.snakeConverter());
  }
}
