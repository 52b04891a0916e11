/*
 * Produces the ErrorViewModel, where the error screen's parts meet: the ErrorFragment, the result,
 * view-state and side-effect factories, the default ErrorViewState, an exception handler and a
 * BreadCrumber. The factory stores the module and seven providers when it is created and resolves
 * none of them until get(). get() reads them in parameter order and delegates to the static
 * provideViewModel. The three factory inputs each have their own provider class in this package,
 * and those classes also delegate to ErrorViewModelModule.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragment;
import com.evtetec.brand.errorview.viewmodel.ErrorResultFactory;
import com.evtetec.brand.errorview.viewmodel.ErrorSideEffectFactory;
import com.evtetec.brand.errorview.viewmodel.ErrorViewModel;
import com.evtetec.brand.errorview.viewmodel.ErrorViewState;
import com.evtetec.brand.errorview.viewmodel.ErrorViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorViewModelModule_ProvideViewModelFactory implements Factory<ErrorViewModel> {

    private final ErrorViewModelModule module;

    private final Provider<ErrorFragment>             fragmentProvider;

    private final Provider<ErrorResultFactory>        resultFactoryProvider;

    private final Provider<ErrorViewStateFactory>     viewStateFactoryProvider;

    private final Provider<ErrorSideEffectFactory>    sideEffectFactoryProvider;

    private final Provider<ErrorViewState>            defaultViewStateProvider;

    /**
     * This handler has the same type as the one the view factory takes: a Kotlin Function2 that
     * receives a message String and a Throwable and returns Unit.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private final Provider<BreadCrumber>              breadCrumberProvider;

    private ErrorViewModelModule_ProvideViewModelFactory(ErrorViewModelModule module, Provider<ErrorFragment> fragmentProvider,
            Provider<ErrorResultFactory> resultFactoryProvider, Provider<ErrorViewStateFactory> viewStateFactoryProvider,
            Provider<ErrorSideEffectFactory> sideEffectFactoryProvider,
            Provider<ErrorViewState> defaultViewStateProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    /**
     * This is the only way to build the factory, because the constructor is private. The providers
     * are kept and not called, so no dependency of the view model is created before the first
     * get().
     */
    public static ErrorViewModelModule_ProvideViewModelFactory create(ErrorViewModelModule module,
                                                                      Provider<ErrorFragment> fragmentProvider, Provider<ErrorResultFactory> resultFactoryProvider,
                                                                      Provider<ErrorViewStateFactory> viewStateFactoryProvider,
                                                                      Provider<ErrorSideEffectFactory> sideEffectFactoryProvider,
                                                                      Provider<ErrorViewState> defaultViewStateProvider,
                                                                      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
                                                                      Provider<BreadCrumber> breadCrumberProvider) {
        return new ErrorViewModelModule_ProvideViewModelFactory(module, fragmentProvider,
                resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider,
                defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * This is the static path for callers that already hold every dependency. The module alone
     * decides how the fragment and the three factories are combined into the view model, and this
     * method adds nothing beyond the result check.
     */
    public static ErrorViewModel provideViewModel(ErrorViewModelModule instance,
                                                  ErrorFragment fragment, ErrorResultFactory resultFactory,
                                                  ErrorViewStateFactory viewStateFactory,
                                                  ErrorSideEffectFactory sideEffectFactory,
                                                  ErrorViewState defaultViewState,
                                                  Function2<String, Throwable, Unit> exceptionHandler,
                                                  BreadCrumber breadCrumber) {
        ErrorViewModel viewModel = instance
                .provideViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory,
                        defaultViewState, exceptionHandler, breadCrumber);
        // The view model passes through Preconditions.checkNotNullFromProvides before it is
        // returned, like every value provided in this package.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public ErrorViewModel get() {
        // Each get() reads all seven providers again from left to right. If one throws, the later
        // ones are skipped and the module is not called. Otherwise the module is asked for a view
        // model anew on every call.
        return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider.get(),
                viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(),
                defaultViewStateProvider.get(), exceptionHandlerProvider.get(),
                breadCrumberProvider.get());
    }
}
