/*
 * Builds a FullscreenPlayerView for Dagger by handing nine resolved dependencies to
 * FullscreenPlayerViewModule.provideView. The constructor stores the module and one
 * javax.inject.Provider per dependency. get() resolves every provider and passes the values, in a
 * fixed argument order, to the static provideView, which calls the module. The class keeps no
 * result of its own, so each get() reaches the module again. Whether the module returns a fresh
 * view or a shared one is up to the module.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mediaplayer.cast.ChromecastMediaRouterHelper;
import com.evtetec.mediaplayer.data.PlayerControlResources;
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerView;
import com.evtetec.mvi.relay.OnMenuFinishLoad;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Dagger's Factory, so a component can hold this object wherever a
 * Provider<FullscreenPlayerView> is expected.
 */
public final class FullscreenPlayerViewModule_ProvideViewFactory implements Factory<FullscreenPlayerView> {
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<ChromecastMediaRouterHelper> chromecastMediaRouterHelperProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<PlayerControlResources> playerControlResourcesProvider;
    private final FullscreenPlayerViewModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Observable<OnMenuFinishLoad>> menuLoadRelayProvider;
    private final Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider;
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    /**
     * The parameter order here, not the order the fields are declared in, is the order create and
     * every caller must follow. The two Observable providers differ only in their type argument,
     * and the compiler is what keeps them from being swapped.
     */
    public FullscreenPlayerViewModule_ProvideViewFactory(FullscreenPlayerViewModule module, Provider<FragmentManager> fragmentManagerProvider, Provider<PlayerControlResources> playerControlResourcesProvider, Provider<ChromecastMediaRouterHelper> chromecastMediaRouterHelperProvider, Provider<ActivityHelper> activityHelperProvider, Provider<Observable<UpNavigationPressed>> upNavigationRelayProvider, Provider<Observable<OnMenuFinishLoad>> menuLoadRelayProvider, Provider<Courier> courierProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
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
        // Each provider's get() runs on every call, in the order the arguments are written. Any
        // dependency that is not scoped may therefore be built anew for each view.
        return provideView(module, fragmentManagerProvider.get(), playerControlResourcesProvider.get(), chromecastMediaRouterHelperProvider.get(), activityHelperProvider.get(), upNavigationRelayProvider.get(), menuLoadRelayProvider.get(), courierProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
    }

    /**
     * This forwards its arguments by position. provider4 becomes the up-navigation relay,
     * provider5 the menu-load relay, and provider8 the exception handler, typed Function2<String,
     * Throwable, Unit>.
     */
    public static FullscreenPlayerViewModule_ProvideViewFactory create(FullscreenPlayerViewModule module, Provider<FragmentManager> provider, Provider<PlayerControlResources> provider1, Provider<ChromecastMediaRouterHelper> provider2, Provider<ActivityHelper> provider3, Provider<Observable<UpNavigationPressed>> provider4, Provider<Observable<OnMenuFinishLoad>> provider5, Provider<Courier> provider6, Provider<SavedStateRegistry> provider7, Provider<Function2<String, Throwable, Unit>> provider8) {
        return new FullscreenPlayerViewModule_ProvideViewFactory(module, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * This entry point takes already-resolved values and no providers. It lets a caller build the
     * view without this factory, following the same null rule as get().
     */
    public static FullscreenPlayerView provideView(FullscreenPlayerViewModule module, FragmentManager fragmentManager, PlayerControlResources resources, ChromecastMediaRouterHelper helper, ActivityHelper helper1, Observable<UpNavigationPressed> observable, Observable<OnMenuFinishLoad> observable1, Courier courier, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> function) {
        FullscreenPlayerView view = module.provideView(fragmentManager, resources, helper, helper1, observable, observable1, courier, savedStateRegistry, function);
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is
        // returned, the same as every other provide method in this set.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
