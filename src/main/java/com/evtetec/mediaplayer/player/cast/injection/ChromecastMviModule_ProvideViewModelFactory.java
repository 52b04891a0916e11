/*
 * Builds the ChromecastViewModel through ChromecastMviModule.provideViewModel from the fragment,
 * the result, view-state and side-effect factories, the default view state, an exception handler
 * and a BreadCrumber. get() resolves only three of its seven providers, the fragment, the
 * exception handler and the BreadCrumber, and hands the other four over as Provider objects. The
 * module therefore decides when, and how often, ChromecastResultFactory,
 * ChromecastViewStateFactory, ChromecastViewState and ChromecastSideEffectFactory are obtained.
 * The static provideViewModel calls the module and rejects a null view model.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.ChromecastFragment;
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastResultFactory;
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastSideEffectFactory;
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewModel;
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewState;
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChromecastMviModule_ProvideViewModelFactory implements Factory<ChromecastViewModel> {
    private final ChromecastMviModule module;

    /**
     * Resolved eagerly in get(); the fragment instance, not its provider, reaches the module.
     */
    private final Provider<ChromecastFragment> fragmentProvider;

    /**
     * Passed to the module as a Provider without calling get(), so this class never creates a
     * ChromecastResultFactory itself.
     */
    private final Provider<ChromecastResultFactory> resultFactoryProvider;

    private final Provider<ChromecastViewStateFactory> viewStateFactoryProvider;

    /**
     * Also passed unresolved; its values have the type that
     * ChromecastMviModule_ProvideDefaultViewStateFactory produces.
     */
    private final Provider<ChromecastViewState> defaultViewStateProvider;

    private final Provider<ChromecastSideEffectFactory> sideEffectFactoryProvider;

    /**
     * Resolved in get() and handed to the module as a plain Function2 value.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    private final Provider<BreadCrumber> breadCrumberProvider;

    public ChromecastMviModule_ProvideViewModelFactory(ChromecastMviModule module,
                                                       Provider<ChromecastFragment> fragmentProvider,
                                                       Provider<ChromecastResultFactory> resultFactoryProvider,
                                                       Provider<ChromecastViewStateFactory> viewStateFactoryProvider,
                                                       Provider<ChromecastViewState> defaultViewStateProvider,
                                                       Provider<ChromecastSideEffectFactory> sideEffectFactoryProvider,
                                                       Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
                                                       Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    @Override
    public ChromecastViewModel get() {
        // Left to right: fragmentProvider.get() runs first, then exceptionHandlerProvider.get(),
        // then breadCrumberProvider.get(); the four Provider arguments between them are passed as
        // references, so a failure in any of them can only show up once the module calls them.
        return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, defaultViewStateProvider, sideEffectFactoryProvider, exceptionHandlerProvider.get(), breadCrumberProvider.get());
    }

    public static ChromecastMviModule_ProvideViewModelFactory create(ChromecastMviModule module,
                                                                     Provider<ChromecastFragment> fragmentProvider,
                                                                     Provider<ChromecastResultFactory> resultFactoryProvider,
                                                                     Provider<ChromecastViewStateFactory> viewStateFactoryProvider,
                                                                     Provider<ChromecastViewState> defaultViewStateProvider,
                                                                     Provider<ChromecastSideEffectFactory> sideEffectFactoryProvider,
                                                                     Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
                                                                     Provider<BreadCrumber> breadCrumberProvider) {
        // Stores the seven providers and the module unchanged, exactly as the constructor does.
        return new ChromecastMviModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, defaultViewStateProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * Callers that already hold a fragment, exception handler and BreadCrumber can use this
     * directly, still giving the four factory inputs as Providers.
     */
    public static ChromecastViewModel provideViewModel(ChromecastMviModule instance,
                                                       ChromecastFragment fragment,
                                                       Provider<ChromecastResultFactory> resultFactoryProvider,
                                                       Provider<ChromecastViewStateFactory> viewStateFactoryProvider,
                                                       Provider<ChromecastViewState> defaultViewStateProvider,
                                                       Provider<ChromecastSideEffectFactory> sideEffectFactoryProvider,
                                                       Function2<String, Throwable, Unit> exceptionHandler,
                                                       BreadCrumber breadCrumber) {
        // The module receives the providers, not their values, so it may call them zero, one or
        // many times.
        ChromecastViewModel viewModel = instance.provideViewModel(fragment, resultFactoryProvider, viewStateFactoryProvider, defaultViewStateProvider, sideEffectFactoryProvider, exceptionHandler, breadCrumber);
        // A null view model makes this throw NullPointerException before anything is returned.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
