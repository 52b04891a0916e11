/*
 * Supplies AccountLinkPresenter instances to Dagger by taking six dependencies from their
 * providers and handing them to AccountLinkActivityModule. get() resolves each provider when it is
 * called, then delegates to the static provideAccountLinkPresenter, which calls the module and
 * checks the result for null. The constructor is private, so the static create method is the only
 * way to build the factory. Nothing is cached here, so each call to get() runs the module method
 * again.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.paywall.AccountLinkContextBuilder;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;
import com.evtetec.paywall.paywall.nudge.MediaUrlProvider;
import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountLinkActivityModule_ProvideAccountLinkPresenterFactory implements Factory<AccountLinkPresenter> {

    /**
     * Module instance that performs the actual construction; it is held for the factory's whole
     * lifetime and reused on every get().
     */
    private final AccountLinkActivityModule module;
    /**
     * The provider fields are read lazily, only when get() runs, never when the factory is
     * created.
     */
    private final Provider<MediaUrlProvider> mediaUrlProvider;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<AccountLinkContextBuilder> accountLinkContextBuilderProvider;

    private AccountLinkActivityModule_ProvideAccountLinkPresenterFactory(
            AccountLinkActivityModule module,
            Provider<MediaUrlProvider> mediaUrlProvider,
            Provider<OneIdService> oneIdServiceProvider,
            Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
            Provider<Courier> courierProvider,
            Provider<StringHelper> stringHelperProvider,
            Provider<AccountLinkContextBuilder> accountLinkContextBuilderProvider
    ) {
        this.module = module;
        this.mediaUrlProvider = mediaUrlProvider;
        this.oneIdServiceProvider = oneIdServiceProvider;
        this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
        this.courierProvider = courierProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.accountLinkContextBuilderProvider = accountLinkContextBuilderProvider;
    }

    /**
     * Each call queries every provider again, so whether dependencies are shared or fresh depends
     * on the providers' own scoping, not on this factory.
     */
    @Override
    public AccountLinkPresenter get() {
        // The arguments must follow the parameter order of the static method, from
        // mediaUrlProvider first to accountLinkContextBuilderProvider last, because several of
        // them could be swapped without a compile error only if their types matched.
        return provideAccountLinkPresenter(
                module,
                mediaUrlProvider.get(),
                oneIdServiceProvider.get(),
                baseUserEntitlementManagerProvider.get(),
                courierProvider.get(),
                stringHelperProvider.get(),
                accountLinkContextBuilderProvider.get()
        );
    }

    /**
     * Stores the providers without calling any of them, so no dependency is created until get() is
     * first called.
     */
    public static AccountLinkActivityModule_ProvideAccountLinkPresenterFactory create(
            AccountLinkActivityModule module,
            Provider<MediaUrlProvider> mediaUrlProvider,
            Provider<OneIdService> oneIdServiceProvider,
            Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
            Provider<Courier> courierProvider,
            Provider<StringHelper> stringHelperProvider,
            Provider<AccountLinkContextBuilder> accountLinkContextBuilderProvider
    ) {
        return new AccountLinkActivityModule_ProvideAccountLinkPresenterFactory(
                module, mediaUrlProvider, oneIdServiceProvider, baseUserEntitlementManagerProvider, courierProvider, stringHelperProvider, accountLinkContextBuilderProvider
        );
    }

    /**
     * Shared builder also usable without a factory instance. The module's result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AccountLinkPresenter provideAccountLinkPresenter(
            AccountLinkActivityModule module,
            MediaUrlProvider mediaUrlProvider,
            OneIdService oneIdService,
            UserEntitlementManager userEntitlementManager,
            Courier courier,
            StringHelper stringHelper,
            AccountLinkContextBuilder accountLinkContextBuilder) {
        AccountLinkPresenter presenter = module.provideAccountLinkPresenter(mediaUrlProvider, oneIdService, userEntitlementManager, courier, stringHelper, accountLinkContextBuilder);
        // If the module returns null, this throws a NullPointerException here instead of passing
        // null on to the code that asked for the presenter.
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
