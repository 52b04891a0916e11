/*
 * Assembles a FullscreenPlayerView through FullscreenPlayerViewModule.provideView from nine
 * injected values. These include a w, a c_2, a ChromecastMediaRouterHelper,
 * Observable<UpNavigationPressed> and Observable<OnMenuFinishLoad> streams, a Courier and an
 * exception handler. get() resolves every provider in declaration order and passes the values to
 * the static provideView, which calls the module and rejects a null result. No dependency is
 * handed to the module as a Provider, so all nine are obtained before the module runs.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import androidx.fragment.app.w;
import androidx.savedstate.c_2;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper;
import com.evtetec.mediaplayer.data.PlayerControlResources;
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerView;
import com.evtetec.mvi.relay.OnMenuFinishLoad;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenPlayerViewModule_ProvideViewFactory implements Factory<FullscreenPlayerView> {
    private final FullscreenPlayerViewModule module;
    /**
     * Resolved on every get() and passed first to the module, ahead of the player control
     * resources.
     */
    private final Provider<w> fragmentManagerProvider;
    private final Provider<PlayerControlResources> playerControlResourcesProvider;
    private final Provider<ChromecastMediaRouterHelper> chromecastMediaRouterHelperProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    /**
     * This class never subscribes to either relay; it only passes the Observable values on to the
     * module.
     */
    private final Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider;
    private final Provider<Observable<OnMenuFinishLoad>> menuLoadRelayProvider;
    private final Provider<Courier> courierProvider;
    /**
     * Its value is passed eighth, just before the exception handler; the position must line up
     * across the constructor, create, provideView and the module method.
     */
    private final Provider<c_2> savedStateRegistryProvider;
    /**
     * Function of a String and a Throwable returning Unit, resolved on each call and passed last.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    public FullscreenPlayerViewModule_ProvideViewFactory(FullscreenPlayerViewModule module,
            Provider<w> fragmentManagerProvider, Provider<PlayerControlResources> playerControlResourcesProvider,
            Provider<ChromecastMediaRouterHelper> chromecastMediaRouterHelperProvider,
            Provider<ActivityHelper> activityHelperProvider, Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
            Provider<Observable<OnMenuFinishLoad>> menuLoadRelayProvider, Provider<Courier> courierProvider,
            Provider<c_2> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.playerControlResourcesProvider = playerControlResourcesProvider;
        this.chromecastMediaRouterHelperProvider = chromecastMediaRouterHelperProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.upNavigationRelayProvider = upNavigationRelayProvider;
        this.menuLoadRelayProvider = menuLoadRelayProvider;
        this.courierProvider = courierProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public FullscreenPlayerView get() {
        // Each of the nine providers is asked once per call, left to right. If one throws, no
        // later provider is queried and the module is not called.
        return provideView(module, this.fragmentManagerProvider.get(), this.playerControlResourcesProvider.get(),
                this.chromecastMediaRouterHelperProvider.get(), this.activityHelperProvider.get(),
                this.upNavigationRelayProvider.get(), this.menuLoadRelayProvider.get(), this.courierProvider.get(),
                this.savedStateRegistryProvider.get(), this.exceptionHandlerProvider.get());
    }

    /**
     * Takes the same ten arguments in the same order as the constructor, with no checks of its
     * own.
     */
    public static FullscreenPlayerViewModule_ProvideViewFactory create(FullscreenPlayerViewModule module,
            Provider<w> fragmentManagerProvider, Provider<PlayerControlResources> playerControlResourcesProvider,
            Provider<ChromecastMediaRouterHelper> chromecastMediaRouterHelperProvider,
            Provider<ActivityHelper> activityHelperProvider, Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider,
            Provider<Observable<OnMenuFinishLoad>> menuLoadRelayProvider, Provider<Courier> courierProvider,
            Provider<c_2> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        return new FullscreenPlayerViewModule_ProvideViewFactory(module, fragmentManagerProvider,
                playerControlResourcesProvider, chromecastMediaRouterHelperProvider, activityHelperProvider,
                upNavigationRelayProvider, menuLoadRelayProvider, courierProvider, savedStateRegistryProvider,
                exceptionHandlerProvider);
    }

    /**
     * Static form of get(). It takes nine resolved values in the same order as the module method,
     * and the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static FullscreenPlayerView provideView(FullscreenPlayerViewModule module, w fragmentManager,
            PlayerControlResources playerControlResources, ChromecastMediaRouterHelper chromecastMediaRouterHelper,
            ActivityHelper activityHelper, Observable<UpNavigationPressed> upNavigationRelay, Observable<OnMenuFinishLoad> menuLoadRelay,
            Courier courier, c_2 savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // neither this method nor get() ever hands back a null view.
        return Preconditions.checkNotNullFromProvides(module.provideView(fragmentManager, playerControlResources, chromecastMediaRouterHelper, activityHelper, upNavigationRelay, menuLoadRelay, courier, savedStateRegistry, exceptionHandler));
    }

}
