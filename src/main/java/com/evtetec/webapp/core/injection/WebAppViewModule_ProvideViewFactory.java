/*
 * Supplies the WebAppView through WebAppViewModule.provideView, which takes six inputs: the
 * instance subcomponent, an ActivityHelper, a LoadingIndicatorProvider, a ThemedColorHelper, an
 * initial WebAppViewState and an exception handler. create stores the module and six providers,
 * and get() resolves them in that order before calling the static provideView. That method returns
 * the module's view only after Dagger's non-null check. It belongs to WebAppViewModule rather than
 * WebAppViewModelModule, yet it requests the same subcomponent and handler types as the view-model
 * factories.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ThemedColorHelper;
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;
import com.evtetec.webapp.core.view.WebAppView;
import com.evtetec.webapp.core.viewmodel.WebAppViewState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebAppViewModule_ProvideViewFactory implements Factory<WebAppView> {
  private final WebAppViewModule module;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * The field holds a Dagger Provider of LoadingIndicatorProvider. Its get() therefore yields a
   * LoadingIndicatorProvider object, and that object is what provideView receives.
   */
  private final Provider<LoadingIndicatorProvider> loadingIndicatorProvider;

  private final Provider<ThemedColorHelper> themedColorHelperProvider;

  private final Provider<WebAppViewState> initialViewStateProvider;

  /**
   * Keyed as Function2<String, Throwable, Unit>, the same type the view-model factory requests, so
   * both resolve that one binding within a component.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private WebAppViewModule_ProvideViewFactory(WebAppViewModule module,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<LoadingIndicatorProvider> loadingIndicatorProvider,
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<WebAppViewState> initialViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.themedColorHelperProvider = themedColorHelperProvider;
    this.initialViewStateProvider = initialViewStateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public WebAppView get() {
    // Every provider is asked on each call, so the module is asked for a view again each time,
    // unless reuse happens inside the module or its inputs.
    return provideView(module, subcomponentProvider.get(), activityHelperProvider.get(), loadingIndicatorProvider.get(), themedColorHelperProvider.get(), initialViewStateProvider.get(), exceptionHandlerProvider.get());
  }

  public static WebAppViewModule_ProvideViewFactory create(WebAppViewModule module,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<LoadingIndicatorProvider> loadingIndicatorProvider,
      Provider<ThemedColorHelper> themedColorHelperProvider,
      Provider<WebAppViewState> initialViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new WebAppViewModule_ProvideViewFactory(module, subcomponentProvider, activityHelperProvider, loadingIndicatorProvider, themedColorHelperProvider, initialViewStateProvider, exceptionHandlerProvider);
  }

  public static WebAppView provideView(WebAppViewModule instance,
      WebAppInstanceSubcomponent subcomponent, ActivityHelper activityHelper,
      LoadingIndicatorProvider loadingIndicatorProvider,
      ThemedColorHelper themedColorHelper, WebAppViewState initialViewState,
      Function2<String, Throwable, Unit> exceptionHandler) {
    WebAppView view = instance.provideView(subcomponent, activityHelper, loadingIndicatorProvider, themedColorHelper, initialViewState, exceptionHandler);
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
