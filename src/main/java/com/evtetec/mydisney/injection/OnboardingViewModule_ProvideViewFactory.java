/*
 * Supplies the onboarding view from four inputs: the fragment configuration, an exception handler,
 * a ThemedColorHelper and an onboarding view state. create() stores the module and four providers.
 * Each get() resolves all four left to right and passes them to OnboardingViewModule through the
 * static method, which rejects a null view. Nothing is cached here, so each get() asks the module
 * for a view again.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration;
import com.evtetec.mydisney.view.OnboardingView;
import com.evtetec.mydisney.viewmodel.OnboardingViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingViewModule_ProvideViewFactory implements Factory<OnboardingView> {
  private final OnboardingViewModule module;

  private final Provider<OnboardingFragmentConfiguration> configurationProvider;

  /**
   * A Kotlin function that takes a String and a Throwable and returns Unit. The view receives the
   * resolved function itself, not this provider.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<ThemedColorHelper> colorHelperProvider;

  /**
   * Resolved on each get(), so the state passed in is whatever the binding yields at that moment.
   */
  private final Provider<OnboardingViewState> onboardingViewStateProvider;

  private OnboardingViewModule_ProvideViewFactory(OnboardingViewModule module,
      Provider<OnboardingFragmentConfiguration> configurationProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<ThemedColorHelper> colorHelperProvider,
      Provider<OnboardingViewState> onboardingViewStateProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.onboardingViewStateProvider = onboardingViewStateProvider;
  }

  @Override
  public OnboardingView get() {
    // All four inputs are resolved eagerly in argument order before the module runs. A failing
    // provider, say the color helper, stops the call before the view-state provider is read.
    return provideView(module, configurationProvider.get(), exceptionHandlerProvider.get(), colorHelperProvider.get(), onboardingViewStateProvider.get());
  }

  public static OnboardingViewModule_ProvideViewFactory create(OnboardingViewModule module,
      Provider<OnboardingFragmentConfiguration> configurationProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<ThemedColorHelper> colorHelperProvider,
      Provider<OnboardingViewState> onboardingViewStateProvider) {
    return new OnboardingViewModule_ProvideViewFactory(module, configurationProvider, exceptionHandlerProvider, colorHelperProvider, onboardingViewStateProvider);
  }

  /**
   * Static form of get(). The module's view goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnboardingView provideView(OnboardingViewModule instance,
      OnboardingFragmentConfiguration configuration,
      Function2<String, Throwable, Unit> exceptionHandler, ThemedColorHelper colorHelper,
      OnboardingViewState onboardingViewState) {
    OnboardingView view = instance.provideView(configuration, exceptionHandler, colorHelper, onboardingViewState);
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
