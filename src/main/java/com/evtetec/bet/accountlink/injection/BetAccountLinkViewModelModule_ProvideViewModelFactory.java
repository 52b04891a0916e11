/*
 * Dagger factory that assembles a BetAccountLinkViewModel from seven dependencies. Each one is
 * read from its own provider when get is called, then all of them go to the module through the
 * static helper, which rejects a null view model. The fields are declared in a different order
 * from the constructor parameters; the constructor and get both follow one fixed order: fragment,
 * result factory, view state factory, side effect factory, default view state, exception handler,
 * bread crumber. create is the only way in, since the constructor is private. Nothing is cached,
 * so each get call builds a new view model from freshly read dependencies.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.BetAccountLinkFragment;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkResultFactory;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkSideEffectFactory;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewModel;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BetAccountLinkViewModelModule_ProvideViewModelFactory implements Factory<BetAccountLinkViewModel> {
    /**
     * Seventh and last argument in the module call.
     */
    private final Provider<BreadCrumber> breadCrumberProvider;
    private final Provider<BetAccountLinkFragment> fragmentProvider;
    /**
     * Takes a String and a Throwable and returns Unit; it is passed to the module unchanged as the
     * sixth argument.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final BetAccountLinkViewModelModule module;
    /**
     * Fifth argument; it comes after the side effect factory in the module call, even though it is
     * declared earlier here.
     */
    private final Provider<BetAccountLinkViewState> defaultViewStateProvider;
    private final Provider<BetAccountLinkSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<BetAccountLinkResultFactory> resultFactoryProvider;
    private final Provider<BetAccountLinkViewStateFactory> viewStateFactoryProvider;

    /**
     * Parameter numbers follow the constructor order, not the field order above: provider is the
     * fragment, provider2 the result factory, up to provider7 the bread crumber. Swapping two
     * providers of different types fails to compile, but the order must still match create.
     */
    private BetAccountLinkViewModelModule_ProvideViewModelFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule, Provider<BetAccountLinkFragment> provider, Provider<BetAccountLinkResultFactory> provider2, Provider<BetAccountLinkViewStateFactory> provider3, Provider<BetAccountLinkSideEffectFactory> provider4, Provider<BetAccountLinkViewState> provider5, Provider<Function2<String, Throwable, Unit>> provider6, Provider<BreadCrumber> provider7) {
        this.module = betAccountLinkViewModelModule;
        this.fragmentProvider = provider;
        this.resultFactoryProvider = provider2;
        this.viewStateFactoryProvider = provider3;
        this.sideEffectFactoryProvider = provider4;
        this.defaultViewStateProvider = provider5;
        this.exceptionHandlerProvider = provider6;
        this.breadCrumberProvider = provider7;
    }

    public static BetAccountLinkViewModelModule_ProvideViewModelFactory create(BetAccountLinkViewModelModule betAccountLinkViewModelModule, Provider<BetAccountLinkFragment> provider, Provider<BetAccountLinkResultFactory> provider2, Provider<BetAccountLinkViewStateFactory> provider3, Provider<BetAccountLinkSideEffectFactory> provider4, Provider<BetAccountLinkViewState> provider5, Provider<Function2<String, Throwable, Unit>> provider6, Provider<BreadCrumber> provider7) {
        return new BetAccountLinkViewModelModule_ProvideViewModelFactory(betAccountLinkViewModelModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * All seven dependencies are forwarded to the module in declared order. The view model passes
     * through Preconditions.checkNotNullFromProvides and the same instance is returned.
     */
    public static BetAccountLinkViewModel provideViewModel(BetAccountLinkViewModelModule betAccountLinkViewModelModule, BetAccountLinkFragment betAccountLinkFragment, BetAccountLinkResultFactory betAccountLinkResultFactory, BetAccountLinkViewStateFactory betAccountLinkViewStateFactory, BetAccountLinkSideEffectFactory betAccountLinkSideEffectFactory, BetAccountLinkViewState betAccountLinkViewState, Function2<String, Throwable, Unit> function2, BreadCrumber breadCrumber) {
        BetAccountLinkViewModel provideViewModel = betAccountLinkViewModelModule.provideViewModel(betAccountLinkFragment, betAccountLinkResultFactory, betAccountLinkViewStateFactory, betAccountLinkSideEffectFactory, betAccountLinkViewState, function2, breadCrumber);
        Preconditions.checkNotNullFromProvides(provideViewModel);
        return provideViewModel;
    }

    @Override
    public BetAccountLinkViewModel get() {
        // Eight reads run left to right in constructor order; if any provider throws, the later
        // ones are skipped and no view model is built.
        return provideViewModel(this.module, this.fragmentProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.defaultViewStateProvider.get(), this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
