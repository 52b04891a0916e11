package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviCycleOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory with no dependencies beyond the module; it binds the MviCycleOptions returned by
 * MviCycleCustomizationModule.
 */
public final class MviCycleCustomizationModule_GetMviCycleCustomizationFactory implements Factory<MviCycleOptions> {
  private final MviCycleCustomizationModule module;

  private MviCycleCustomizationModule_GetMviCycleCustomizationFactory(
      MviCycleCustomizationModule module) {
    this.module = module;
  }

  @Override
  public MviCycleOptions get() {
    return getMviCycleCustomization(module);
  }

  public static MviCycleCustomizationModule_GetMviCycleCustomizationFactory create(
      MviCycleCustomizationModule module) {
    return new MviCycleCustomizationModule_GetMviCycleCustomizationFactory(module);
  }

  /**
   * Asks the module each call, so identical options rely on the module returning the same object;
   * the result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MviCycleOptions getMviCycleCustomization(MviCycleCustomizationModule instance) {
    MviCycleOptions mviCycleCustomization = instance.getMviCycleCustomization();
    Preconditions.checkNotNullFromProvides(mviCycleCustomization);
    return mviCycleCustomization;
  }
}
