/*
 * Dagger factory that builds the view-state factory by passing an ActivityHelper to the module's
 * provides method. get() pulls an ActivityHelper from its provider on each call and hands it to
 * the static provide method, which can also be called directly with a ready helper.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.viewmodel.EspnBetViewStateFactory;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetViewModelModule_ProvideEspnBetViewStateFactoryFactory implements Factory<EspnBetViewStateFactory> {
  private final EspnBetViewModelModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private EspnBetViewModelModule_ProvideEspnBetViewStateFactoryFactory(
      EspnBetViewModelModule module, Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public EspnBetViewStateFactory get() {
    // Nothing is cached here, so each get() calls the module again and may return a new object
    // unless the module hands back a shared one.
    return provideEspnBetViewStateFactory(module, activityHelperProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the module and
   * provider are kept exactly as given.
   */
  public static EspnBetViewModelModule_ProvideEspnBetViewStateFactoryFactory create(
      EspnBetViewModelModule module, Provider<ActivityHelper> activityHelperProvider) {
    return new EspnBetViewModelModule_ProvideEspnBetViewStateFactoryFactory(module, activityHelperProvider);
  }

  public static EspnBetViewStateFactory provideEspnBetViewStateFactory(EspnBetViewModelModule module,
      ActivityHelper activityHelper) {
    EspnBetViewStateFactory factory = module.provideEspnBetViewStateFactory(activityHelper);
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being
    // returned, so whatever check it applies runs on every provided factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
