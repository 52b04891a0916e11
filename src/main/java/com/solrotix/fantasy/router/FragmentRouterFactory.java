/*
 * Builds ActivityRouter instances for Dagger from the hosting FragmentActivity, the main activity
 * component, share and intent helpers, the Courier, the Google Play and paywall navigators and an
 * activity helper. The constructor only stores the providers, and nothing is read from them until
 * get() runs. Each get() pulls one value from every provider and hands them to a new
 * ActivityRouter in the constructor's parameter order, so no router is reused across calls.
 */
package com.solrotix.fantasy.router;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.courier.Courier;
import com.evtetec.dependencyinjection.IntentHelperModule_ProviderIntentHelperFactory;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.IntentHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.navigation.PaywallNavigator;
import com.evtetec.navigation.review.GooglePlayNavigator;
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ActivityRouter, built from eight providers.
 */
public final class FragmentRouterFactory implements Factory {
    public final Provider<FragmentActivity> fragmentProvider;
    public final Provider<MainActivityComponent> activityMainProvider;
    public final Provider<ShareHelper> shareHelperProvider;
    public final Provider<IntentHelper> intentHelperProvider;
    public final Provider<Courier> courierProvider;
    public final Provider<GooglePlayNavigator> googlePlayNavigatorProvider;
    public final Provider<ActivityHelper> activityHelperProvider;
    /**
     * The wildcard accepts a provider of any PaywallNavigator subtype; get() only needs its value
     * as a PaywallNavigator.
     */
    public final Provider<? extends PaywallNavigator> paywallNavigatorProvider;

    /**
     * The intent helper comes in as a concrete module factory; it is stored as a plain Provider so
     * get() can treat all eight providers alike.
     */
    public FragmentRouterFactory(Provider<FragmentActivity> fragmentProvider, Provider<MainActivityComponent> activityMainProvider,
                                 Provider<ShareHelper> shareHelperProvider,
                                 IntentHelperModule_ProviderIntentHelperFactory intentHelperProvider,
                                 Provider<Courier> courierProvider,
                                 Provider<GooglePlayNavigator> googlePlayNavigatorProvider,
                                 Provider<ActivityHelper> activityHelperProvider,
                                 Provider<? extends PaywallNavigator> paywallNavigatorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.activityMainProvider = activityMainProvider;
        this.shareHelperProvider = shareHelperProvider;
        // The module factory is stored in a Provider<IntentHelper> field, which compiles only
        // because it implements that interface.
        this.intentHelperProvider = intentHelperProvider;
        this.courierProvider = courierProvider;
        this.googlePlayNavigatorProvider = googlePlayNavigatorProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.paywallNavigatorProvider = paywallNavigatorProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so if one provider throws, the providers
        // after it are never called and no router is built.
        return new ActivityRouter(fragmentProvider.get(),
                activityMainProvider.get(),
                shareHelperProvider.get(),
                intentHelperProvider.get(),
                courierProvider.get(),
                googlePlayNavigatorProvider.get(),
                activityHelperProvider.get(),
                paywallNavigatorProvider.get());
    }

}
