/*
 * Supplies a V2AdobeAuthUseCase taken directly from DmpModule.provideV2AdobeAuthFlow. That method
 * takes no arguments, so the factory stores only the module. Every get call invokes the module
 * method again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.auth.adobe.domain.usecase.V2AdobeAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpModule_ProvideV2AdobeAuthFlowFactory
    implements Factory<V2AdobeAuthUseCase> {
  private final DmpModule module;

  private DmpModule_ProvideV2AdobeAuthFlowFactory(DmpModule module) {
    this.module = module;
  }

  @Override
  public V2AdobeAuthUseCase get() {
    return provideV2AdobeAuthFlow(module);
  }

  public static DmpModule_ProvideV2AdobeAuthFlowFactory create(DmpModule module) {
    return new DmpModule_ProvideV2AdobeAuthFlowFactory(module);
  }

  public static V2AdobeAuthUseCase provideV2AdobeAuthFlow(DmpModule instance) {
    V2AdobeAuthUseCase useCase = instance.provideV2AdobeAuthFlow();
    // Guards against a null use case by throwing a NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
