/*
 * Supplies a BetAccountLinkViewStateFactory to the dependency graph from a stored module instance
 * and a provider of ActivityHelper. On each get() a new ActivityHelper is pulled from the provider
 * and handed to the module's providesViewStateFactory, so the module is asked again every time.
 * Code that already holds an ActivityHelper can call the static providesViewStateFactory directly.
 * If the module returns null, the call throws at that point and no value reaches the caller.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewStateFactory;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkViewModelModule_ProvidesViewStateFactoryFactory implements Factory<BetAccountLinkViewStateFactory> {
    private final BetAccountLinkViewModelModule module;
    private final Provider<ActivityHelper> activityHelperProvider;

    private BetAccountLinkViewModelModule_ProvidesViewStateFactoryFactory(BetAccountLinkViewModelModule module, Provider<ActivityHelper> activityHelperProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
    }

    /**
     * This is the only way to get an instance, because the constructor is private. It stores the
     * providers without resolving them.
     */
    public static BetAccountLinkViewModelModule_ProvidesViewStateFactoryFactory create(BetAccountLinkViewModelModule module, Provider<ActivityHelper> activityHelperProvider) {
        return new BetAccountLinkViewModelModule_ProvidesViewStateFactoryFactory(module, activityHelperProvider);
    }

    public static BetAccountLinkViewStateFactory providesViewStateFactory(BetAccountLinkViewModelModule instance, ActivityHelper activityHelper) {
        BetAccountLinkViewStateFactory viewStateFactory = instance.providesViewStateFactory(activityHelper);
        // Preconditions.checkNotNullFromProvides is called on every provided value before it is
        // returned.
        Preconditions.checkNotNullFromProvides(viewStateFactory);
        return viewStateFactory;
    }

    @Override
    public BetAccountLinkViewStateFactory get() {
        return providesViewStateFactory(module, activityHelperProvider.get());
    }
}
