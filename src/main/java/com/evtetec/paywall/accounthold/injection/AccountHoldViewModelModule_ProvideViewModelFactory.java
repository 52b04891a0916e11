/*
 * Dagger factory for the AccountHoldViewModel, which the module assembles from six inputs: the
 * activity, the result factory, the view-state factory, the side-effect factory, an exception
 * handler and a BreadCrumber. get pulls each input from its own provider and passes them all to
 * the static provideViewModel, which hands them to the module in the same order and null-checks
 * the result. The static method can also be called directly with values already in hand, skipping
 * the providers.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.paywall.accounthold.AccountHoldActivity;
import com.evtetec.paywall.accounthold.viewModel.AccountHoldResultFactory;
import com.evtetec.paywall.accounthold.viewModel.AccountHoldSideEffectFactory;
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewModel;
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountHoldViewModelModule_ProvideViewModelFactory implements Factory<AccountHoldViewModel> {
    private final AccountHoldViewModelModule module;
    private final Provider<AccountHoldActivity> activityProvider;
    private final Provider<AccountHoldResultFactory> resultFactoryProvider;
    private final Provider<AccountHoldViewStateFactory> viewStateFactoryProvider;
    private final Provider<AccountHoldSideEffectFactory> sideEffectFactoryProvider;
    /**
     * Supplies a handler that takes a String and a Throwable and returns Unit; this class passes
     * it to the module unchanged and never calls it.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;
    /**
     * The constructor is private, so instances come only from create.
     */
    private AccountHoldViewModelModule_ProvideViewModelFactory(AccountHoldViewModelModule module, Provider<AccountHoldActivity> activityProvider, Provider<AccountHoldResultFactory> resultFactoryProvider, Provider<AccountHoldViewStateFactory> viewStateFactoryProvider, Provider<AccountHoldSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    /**
     * Each of the six provider parameters has a distinct generic type, so passing them in the
     * wrong order fails to compile rather than silently miswiring the view model.
     */
    public static AccountHoldViewModelModule_ProvideViewModelFactory create(AccountHoldViewModelModule module, Provider<AccountHoldActivity> activityProvider, Provider<AccountHoldResultFactory> resultFactoryProvider, Provider<AccountHoldViewStateFactory> viewStateFactoryProvider, Provider<AccountHoldSideEffectFactory> sideEffectFactoryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<BreadCrumber> breadCrumberProvider) {
        return new AccountHoldViewModelModule_ProvideViewModelFactory(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    @Override
    public AccountHoldViewModel get() {
        // The six providers are queried left to right on every call, and the module is asked for a
        // new view model each time; this class does not cache it, and an exception from one
        // provider stops the providers after it from being queried.
        return provideViewModel(this.module, this.activityProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
    public static AccountHoldViewModel provideViewModel(AccountHoldViewModelModule module, AccountHoldActivity activity, AccountHoldResultFactory resultFactory, AccountHoldViewStateFactory viewStateFactory, AccountHoldSideEffectFactory sideEffectFactory, Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
        // The module receives the six values in the same order as this method's parameters; a null
        // view model makes the check below throw NullPointerException.
        AccountHoldViewModel viewModel = module.provideViewModel(activity, resultFactory, viewStateFactory, sideEffectFactory, exceptionHandler, breadCrumber);
        // The view model always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
