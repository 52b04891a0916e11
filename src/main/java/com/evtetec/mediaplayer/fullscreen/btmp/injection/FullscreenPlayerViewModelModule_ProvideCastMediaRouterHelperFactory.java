/*
 * Supplies a ChromecastMediaRouterHelper that the module assembles from the current
 * AppCompatActivity, a ChromecastMediaRouter and the PlayerConfiguration. The three inputs arrive
 * as providers and are resolved together inside get(). They are then handed to the static provide
 * method, which delegates to the module and rejects a null helper. Because all three are looked up
 * per request, none of them has to exist when the factory itself is created.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mediaplayer.cast.ChromecastMediaRouter;
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper;
import com.evtetec.mediaplayer.data.PlayerConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory implements Factory<ChromecastMediaRouterHelper> {
    private final Provider<ChromecastMediaRouter> castMediaRouterProvider;
    private final Provider<AppCompatActivity> activityProvider;
    private final FullscreenPlayerViewModelModule module;
    /**
     * Resolved at each get() alongside the activity and router providers.
     */
    private final Provider<PlayerConfiguration> playerConfigurationProvider;

    /**
     * Parameters are positional in the order module, activity, router, configuration, and create
     * and the static provide method use the same order; the field declarations above follow a
     * different order, which does not matter to callers.
     */
    public FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<AppCompatActivity> activityProvider, Provider<ChromecastMediaRouter> castMediaRouterProvider, Provider<PlayerConfiguration> playerConfigurationProvider) {
        this.module = fullscreenPlayerViewModelModule;
        this.activityProvider = activityProvider;
        this.castMediaRouterProvider = castMediaRouterProvider;
        this.playerConfigurationProvider = playerConfigurationProvider;
    }

    public static FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<AppCompatActivity> activityProvider, Provider<ChromecastMediaRouter> castMediaRouterProvider, Provider<PlayerConfiguration> playerConfigurationProvider) {
        return new FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory(fullscreenPlayerViewModelModule, activityProvider, castMediaRouterProvider, playerConfigurationProvider);
    }

    /**
     * The helper is built by the module from the three resolved values and passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ChromecastMediaRouterHelper provideCastMediaRouterHelper(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, AppCompatActivity activity, ChromecastMediaRouter chromecastMediaRouter, PlayerConfiguration playerConfiguration) {
        ChromecastMediaRouterHelper helper = fullscreenPlayerViewModelModule.provideCastMediaRouterHelper(activity, chromecastMediaRouter, playerConfiguration);
        // Throws NullPointerException instead of letting a null helper reach injection sites.
        Preconditions.checkNotNullFromProvides(helper);
        return helper;
    }

    @Override // javax.inject.Provider
    public ChromecastMediaRouterHelper get() {
        // Arguments evaluate left to right, so the activity is resolved first, then the router,
        // then the configuration; if an earlier lookup throws, the later ones are skipped.
        return provideCastMediaRouterHelper(this.module, this.activityProvider.get(), this.castMediaRouterProvider.get(), this.playerConfigurationProvider.get());
    }
}
