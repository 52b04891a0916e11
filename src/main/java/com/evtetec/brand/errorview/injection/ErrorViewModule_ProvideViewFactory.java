/*
 * Supplies the ErrorView by passing four dependencies to ErrorViewModule.provideView: the error
 * fragment configuration, a Play Services helper, the default ErrorViewState and an exception
 * handler. The factory stores the module and one provider per dependency when it is created, and
 * nothing is resolved until get(). get() reads the providers in the same order as provideView's
 * parameters and delegates to the static method. Code that already holds the four values can call
 * the static provideView directly and gets the same result check.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;
import com.evtetec.brand.errorview.view.ErrorView;
import com.evtetec.brand.errorview.viewmodel.ErrorViewState;
import com.evtetec.helper.app.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorViewModule_ProvideViewFactory implements Factory<ErrorView> {

    private final ErrorViewModule module;

    /**
     * The configuration type is the same one the default view state factory in this package reads
     * from its own provider.
     */
    private final Provider<ErrorFragmentConfiguration> fragmentConfigurationProvider;

    private final Provider<PlayServicesHelper>         playServicesHelperProvider;

    private final Provider<ErrorViewState>             defaultViewStateProvider;

    /**
     * The handler takes a message String and a Throwable and returns Unit. It is the same type the
     * view model factory receives.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private ErrorViewModule_ProvideViewFactory(ErrorViewModule module,
            Provider<ErrorFragmentConfiguration> fragmentConfigurationProvider,
            Provider<PlayServicesHelper> playServicesHelperProvider,
            Provider<ErrorViewState> defaultViewStateProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.fragmentConfigurationProvider = fragmentConfigurationProvider;
        this.playServicesHelperProvider = playServicesHelperProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    /**
     * The providers are stored unresolved. Calling them here would freeze each value at creation
     * time instead of at each get().
     */
    public static ErrorViewModule_ProvideViewFactory create(ErrorViewModule module,
                                                            Provider<ErrorFragmentConfiguration> fragmentConfigurationProvider,
                                                            Provider<PlayServicesHelper> playServicesHelperProvider,
                                                            Provider<ErrorViewState> defaultViewStateProvider,
                                                            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new ErrorViewModule_ProvideViewFactory(module, fragmentConfigurationProvider,
                playServicesHelperProvider, defaultViewStateProvider, exceptionHandlerProvider);
    }

    public static ErrorView provideView(ErrorViewModule instance,
                                        ErrorFragmentConfiguration fragmentConfiguration, PlayServicesHelper playServicesHelper,
                                        ErrorViewState defaultViewState,
                                        Function2<String, Throwable, Unit> exceptionHandler) {
        ErrorView view = instance.provideView(fragmentConfiguration,
                playServicesHelper, defaultViewState, exceptionHandler);
        // The view passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    @Override
    public ErrorView get() {
        // Providers are read from left to right. If one throws, the later ones are not asked and
        // provideView is not called.
        return provideView(module, fragmentConfigurationProvider.get(),
                playServicesHelperProvider.get(), defaultViewStateProvider.get(),
                exceptionHandlerProvider.get());
    }
}
