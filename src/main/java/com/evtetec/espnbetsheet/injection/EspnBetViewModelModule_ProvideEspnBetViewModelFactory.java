/*
 * Assembles the bet view model by passing the dialog, the result, view-state and side-effect
 * factories, a view state, a String-and-Throwable handler and a BreadCrumber to the view-model
 * module. The factory holds one provider for each of these seven inputs plus the module itself.
 * get() resolves all seven, in parameter order, and hands them to the static method, which makes
 * the module call and throws on a null view model. Nothing is cached here, so each get() resolves
 * every input and calls the module again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.evtetec.espnbetsheet.viewmodel.EspnBetSideEffectFactory;
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewModel;
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState;
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EspnBetViewModelModule_ProvideEspnBetViewModelFactory implements Factory<EspnBetViewModel> {
    private final EspnBetViewModelModule module;
    private final Provider<EspnBetBottomSheetDialog> fragmentProvider;
    private final Provider<EspnBetResultFactory> resultFactoryProvider;
    private final Provider<EspnBetViewStateFactory> viewStateFactoryProvider;
    private final Provider<EspnBetSideEffectFactory> sideEffectFactoryProvider;
    /**
     * Feeds the state parameter of the module method; the role that state plays is decided by the
     * module.
     */
    private final Provider<EspnBetViewState> defaultViewStateProvider;
    /**
     * A Kotlin two-argument function taking a String and a Throwable and returning Unit, so it is
     * called only for its effect.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;

    private EspnBetViewModelModule_ProvideEspnBetViewModelFactory(EspnBetViewModelModule module,
            Provider<EspnBetBottomSheetDialog> fragmentProvider, Provider<EspnBetResultFactory> resultFactoryProvider,
            Provider<EspnBetViewStateFactory> viewStateFactoryProvider,
            Provider<EspnBetSideEffectFactory> sideEffectFactoryProvider,
            Provider<EspnBetViewState> defaultViewStateProvider,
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

    public static EspnBetViewModelModule_ProvideEspnBetViewModelFactory create(EspnBetViewModelModule module,
            Provider<EspnBetBottomSheetDialog> fragmentProvider, Provider<EspnBetResultFactory> resultFactoryProvider,
            Provider<EspnBetViewStateFactory> viewStateFactoryProvider,
            Provider<EspnBetSideEffectFactory> sideEffectFactoryProvider,
            Provider<EspnBetViewState> defaultViewStateProvider,
            Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
            Provider<BreadCrumber> breadCrumberProvider) {
        return new EspnBetViewModelModule_ProvideEspnBetViewModelFactory(module, fragmentProvider,
                resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider,
                exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * Arguments reach the module unchanged and in the order declared here; the static form lets
     * code that already holds all seven objects build the view model without a factory instance.
     */
    public static EspnBetViewModel provideEspnBetViewModel(EspnBetViewModelModule module,
            EspnBetBottomSheetDialog dialog, EspnBetResultFactory resultFactory,
            EspnBetViewStateFactory viewStateFactory, EspnBetSideEffectFactory sideEffectFactory,
            EspnBetViewState state, Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
        EspnBetViewModel model = module.provideEspnBetViewModel(dialog, resultFactory, viewStateFactory,
                sideEffectFactory, state, exceptionHandler, breadCrumber);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    @Override
    public EspnBetViewModel get() {
        // The providers are called left to right; if one throws, the rest are not asked and the
        // module is never reached. The dialog is resolved first, so a failing dialog provider
        // stops the call before any of the other inputs is requested.
        return provideEspnBetViewModel(module, fragmentProvider.get(), resultFactoryProvider.get(),
                viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(),
                exceptionHandlerProvider.get(), breadCrumberProvider.get());
    }
}
