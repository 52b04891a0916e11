/*
 * Wires FullscreenPlayerViewModelModule.provideCastMediaRouterHelper into dependency lookup. get()
 * resolves three providers: activity, cast media router and player configuration. It passes their
 * values to the static provideCastMediaRouterHelper, which calls the module and rejects a null
 * result with a NullPointerException. No value is held between calls, so each get() resolves all
 * three providers again and asks the module once more.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.cast.ChromecastMediaRouter;
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper;
import com.evtetec.mediaplayer.data.PlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ChromecastMediaRouterHelper from the activity, the cast media router and the player
 * configuration. The activity provider is typed as androidx.appcompat.app.AppCompatActivity, not
 * FullscreenPlayerActivity, so any binding of that type satisfies it.
 */
public final class FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory implements Factory<ChromecastMediaRouterHelper> {
    /**
     * Shared module instance whose provideCastMediaRouterHelper method does the actual
     * construction.
     */
    private final FullscreenPlayerViewModelModule module;
    private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    private final Provider<ChromecastMediaRouter> castMediaRouterProvider;
    private final Provider<PlayerConfiguration> playerConfigurationProvider;

    public FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory(FullscreenPlayerViewModelModule module,
            Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
            Provider<ChromecastMediaRouter> castMediaRouterProvider,
            Provider<PlayerConfiguration> playerConfigurationProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.castMediaRouterProvider = castMediaRouterProvider;
        this.playerConfigurationProvider = playerConfigurationProvider;
    }

    @Override
    public ChromecastMediaRouterHelper get() {
        // Java evaluates these arguments left to right, so the activity is fetched first and the
        // player configuration last. If one provider throws, the providers after it are not asked
        // and the module is not called.
        return provideCastMediaRouterHelper(module, this.activityProvider.get(), this.castMediaRouterProvider.get(),
                this.playerConfigurationProvider.get());
    }

    /**
     * Same as the constructor; the three providers must be passed in the order activity, cast
     * media router, player configuration.
     */
    public static FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory create(
            FullscreenPlayerViewModelModule module, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
            Provider<ChromecastMediaRouter> castMediaRouterProvider,
            Provider<PlayerConfiguration> playerConfigurationProvider) {
        return new FullscreenPlayerViewModelModule_ProvideCastMediaRouterHelperFactory(module, activityProvider,
                castMediaRouterProvider, playerConfigurationProvider);
    }

    /**
     * Usable without a factory instance when the three values are already at hand; the parameter
     * order matches the module method it forwards to, and a null return from the module becomes a
     * NullPointerException.
     */
    public static ChromecastMediaRouterHelper provideCastMediaRouterHelper(FullscreenPlayerViewModelModule module,
            androidx.appcompat.app.AppCompatActivity activity, ChromecastMediaRouter castMediaRouter,
            PlayerConfiguration playerConfiguration) {
        return Preconditions
                .checkNotNullFromProvides(module.provideCastMediaRouterHelper(activity, castMediaRouter, playerConfiguration));
    }
}
