/*
 * Dagger factory for the MviRouter that the module builds from AccountHoldDependencies, an
 * AccountHoldActivity and a DialogHelper. get pulls each value from its provider and hands all
 * three to the static provideRouter, which delegates to the module and null-checks the result.
 */
package com.evtetec.paywall.accounthold.injection;

import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.MviRouter;
import com.evtetec.paywall.accounthold.AccountHoldActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountHoldMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final AccountHoldMviModule module;
    private final Provider<AccountHoldDependencies> dependenciesProvider;
    private final Provider<AccountHoldActivity> activityProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    /**
     * The three providers are stored as given; the constructor is private, so instances come only
     * from create.
     */
    private AccountHoldMviModule_ProvideRouterFactory(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider, Provider<AccountHoldActivity> activityProvider, Provider<DialogHelper> dialogHelperProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.activityProvider = activityProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    public static AccountHoldMviModule_ProvideRouterFactory create(AccountHoldMviModule module, Provider<AccountHoldDependencies> dependenciesProvider, Provider<AccountHoldActivity> activityProvider, Provider<DialogHelper> dialogHelperProvider) {
        return new AccountHoldMviModule_ProvideRouterFactory(module, dependenciesProvider, activityProvider, dialogHelperProvider);
    }

    @Override
    public MviRouter get() {
        // Arguments are evaluated left to right, so the providers are queried as dependencies,
        // activity, dialog helper on every call; an exception from an earlier provider stops the
        // later ones from being queried.
        return provideRouter(this.module, this.dependenciesProvider.get(), this.activityProvider.get(), this.dialogHelperProvider.get());
    }
    public static MviRouter provideRouter(AccountHoldMviModule module, AccountHoldDependencies dependencies, AccountHoldActivity activity, DialogHelper dialogHelper) {
        // A null router from the module makes checkNotNullFromProvides throw NullPointerException.
        MviRouter router = module.provideRouter(dependencies, activity, dialogHelper);
        // The router always goes through Preconditions.checkNotNullFromProvides before it is
        // returned, the same as every other module result.
        Preconditions.checkNotNullFromProvides(router);
        return router;
    }
}
