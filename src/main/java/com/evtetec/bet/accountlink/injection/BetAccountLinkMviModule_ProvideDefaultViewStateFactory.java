/*
 * Dagger factory that produces the default BetAccountLinkViewState from content and an
 * ActivityHelper. Both come from providers that are read when get is called. They are passed to
 * the module through the static helper, which rejects null, and the view state is built anew on
 * each call.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.model.BetAccountLinkContent;
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkMviModule_ProvideDefaultViewStateFactory implements Factory<BetAccountLinkViewState> {
    private final Provider<ActivityHelper> activityHelperProvider;
    /**
     * Read first in get, before the helper.
     */
    private final Provider<BetAccountLinkContent> betContentProvider;
    private final BetAccountLinkMviModule module;

    /**
     * provider is the content source and provider2 is the helper source; create passes them
     * through in this order, so callers must give content first.
     */
    private BetAccountLinkMviModule_ProvideDefaultViewStateFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkContent> provider, Provider<ActivityHelper> provider2) {
        this.module = betAccountLinkMviModule;
        this.betContentProvider = provider;
        this.activityHelperProvider = provider2;
    }

    public static BetAccountLinkMviModule_ProvideDefaultViewStateFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkContent> provider, Provider<ActivityHelper> provider2) {
        return new BetAccountLinkMviModule_ProvideDefaultViewStateFactory(betAccountLinkMviModule, provider, provider2);
    }

    /**
     * Argument order matters: content first, then activity helper, matching the module method. The
     * view state passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static BetAccountLinkViewState provideDefaultViewState(BetAccountLinkMviModule betAccountLinkMviModule, BetAccountLinkContent betAccountLinkContent, ActivityHelper activityHelper) {
        BetAccountLinkViewState provideDefaultViewState = betAccountLinkMviModule.provideDefaultViewState(betAccountLinkContent, activityHelper);
        Preconditions.checkNotNullFromProvides(provideDefaultViewState);
        return provideDefaultViewState;
    }

    @Override
    public BetAccountLinkViewState get() {
        // If the content provider throws, the helper provider is never read and no view state is
        // built.
        return provideDefaultViewState(this.module, this.betContentProvider.get(), this.activityHelperProvider.get());
    }
}
