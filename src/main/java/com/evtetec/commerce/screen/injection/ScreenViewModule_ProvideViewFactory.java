/*
 * Supplies a ScreenView by calling ScreenViewModule.provideView with nine dependencies, each
 * obtained from its own provider. create stores the module together with those providers. get()
 * resolves every provider on each call, left to right in parameter order, and passes the values to
 * the static provideView, which returns the module's result after a null check. Nothing is cached
 * here, so each get() yields whatever the module returns for freshly resolved dependencies.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.BackgroundImage;
import com.evtetec.commerce.screen.view.ScreenAdapter;
import com.evtetec.commerce.screen.view.ScreenItemAnimator;
import com.evtetec.commerce.screen.view.ScreenStyle;
import com.evtetec.commerce.screen.view.ScreenView;
import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenViewModule_ProvideViewFactory implements Factory<ScreenView> {
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<ScreenItemAnimator> screenItemAnimatorProvider;

    private final Provider<ScreenStyle> screenStyleProvider;

    private final Provider<ComponentCatalog> componentCatalogProvider;

    private final Provider<ScreenAdapter> screenAdapterProvider;

    /**
     * Function taking a BackgroundImage and a Boolean and returning a String; resolved as a
     * function object and handed to the module without being called here.
     */
    private final Provider<Function2<BackgroundImage, Boolean, String>> screenBackgroundUrlProvider;

    /**
     * Takes a String and a Throwable and returns Unit, the same function shape the view-model
     * factory receives.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    /**
     * Written with its full package name rather than imported; resolved on each get() like the
     * other providers.
     */
    private final Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

    private final Provider<Courier> courierProvider;

    private final ScreenViewModule module;

    private ScreenViewModule_ProvideViewFactory(ScreenViewModule module,
            Provider<ScreenStyle> screenStyleProvider,
            Provider<ComponentCatalog> componentCatalogProvider,
            Provider<ScreenAdapter> screenAdapterProvider,
            Provider<ScreenItemAnimator> screenItemAnimatorProvider,
            Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
            Provider<Function2<BackgroundImage, Boolean, String>> screenBackgroundUrlProvider,
            Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.screenStyleProvider = screenStyleProvider;
        this.componentCatalogProvider = componentCatalogProvider;
        this.screenAdapterProvider = screenAdapterProvider;
        this.screenItemAnimatorProvider = screenItemAnimatorProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.courierProvider = courierProvider;
        this.screenBackgroundUrlProvider = screenBackgroundUrlProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    /**
     * Parameter order must line up with the constructor and with provideView; every provider type
     * here is distinct, so a swapped pair fails to compile rather than being misassigned.
     */
    public static ScreenViewModule_ProvideViewFactory create(ScreenViewModule module, Provider<ScreenStyle> screenStyleProvider,
            Provider<ComponentCatalog> componentCatalogProvider,
            Provider<ScreenAdapter> screenAdapterProvider,
            Provider<ScreenItemAnimator> screenItemAnimatorProvider,
            Provider<ActivityHelper> activityHelperProvider, Provider<Courier> courierProvider,
            Provider<Function2<BackgroundImage, Boolean, String>> screenBackgroundUrlProvider,
            Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new ScreenViewModule_ProvideViewFactory(module, screenStyleProvider, componentCatalogProvider, screenAdapterProvider, screenItemAnimatorProvider, activityHelperProvider, courierProvider, screenBackgroundUrlProvider, savedStateRegistryProvider, exceptionHandlerProvider);
    }

    /**
     * Static so code that already holds resolved values can build the view without a factory
     * instance; it adds nothing beyond the module call and the null check.
     */
    public static ScreenView provideView(ScreenViewModule instance, ScreenStyle screenStyle,
            ComponentCatalog componentCatalog, ScreenAdapter screenAdapter,
            ScreenItemAnimator screenItemAnimator, ActivityHelper activityHelper, Courier courier,
            Function2<BackgroundImage, Boolean, String> screenBackgroundUrl,
            androidx.savedstate.SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler) {
        ScreenView view = instance.provideView(screenStyle, componentCatalog, screenAdapter, screenItemAnimator, activityHelper, courier, screenBackgroundUrl, savedStateRegistry, exceptionHandler);
        // The result passes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(view);
        // Reached only for a non-null view, since checkNotNullFromProvides throws
        // NullPointerException otherwise.
        return view;
    }

    @Override
    public ScreenView get() {
        // All nine providers are resolved before the module runs, so an exception from any
        // provider's get() stops construction before provideView is called.
        return provideView(module, screenStyleProvider.get(), componentCatalogProvider.get(), screenAdapterProvider.get(), screenItemAnimatorProvider.get(), activityHelperProvider.get(), courierProvider.get(), screenBackgroundUrlProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
    }
}
