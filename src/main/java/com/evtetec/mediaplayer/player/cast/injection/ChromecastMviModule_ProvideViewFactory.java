/*
 * Assembles the ChromecastView by feeding nine dependencies to ChromecastMviModule.provideView:
 * the cast service, the fragment helper, player control resources, drawable, activity and share
 * helpers, a Courier, the SavedStateRegistry and an exception handler. The class stores one
 * Provider per dependency; get() resolves all nine, in parameter order, before the module is
 * entered, and the static provideView calls the module and rejects a null view. The parameter
 * order of the constructor, create, get and provideView must stay aligned, because every argument
 * is passed by position.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.DrawableHelper;
import com.evtetec.mediaplayer.cast.ChromecastService;
import com.evtetec.mediaplayer.data.PlayerControlResources;
import com.evtetec.mediaplayer.player.cast.ChromecastFragmentHelper;
import com.evtetec.mediaplayer.player.cast.view.ChromecastView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChromecastMviModule_ProvideViewFactory implements Factory<ChromecastView> {
    private final ChromecastMviModule module;

    /**
     * Resolved inside get() like every other provider here; no dependency is fetched at
     * construction.
     */
    private final Provider<ChromecastService> chromecastServiceProvider;

    /**
     * Takes the same type that ChromecastMviModule_ProvideDssFragmentCastHelperFactory produces.
     */
    private final Provider<ChromecastFragmentHelper> chromecastFragmentHelperProvider;

    /**
     * Same type as the output of ChromecastMviModule_ProvidePlayerControlResourcesFactory, which
     * builds it from a Bundle.
     */
    private final Provider<PlayerControlResources> playerControlResourcesProvider;

    private final Provider<DrawableHelper> drawableHelperProvider;

    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<ShareHelper> shareHelperProvider;

    /**
     * The Courier is resolved per call and passed through untouched.
     */
    private final Provider<Courier> courierProvider;

    /**
     * The SavedStateRegistry is obtained at each get(), so the view receives the registry the
     * provider returns at that time.
     */
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;

    /**
     * A Kotlin two-argument function taking a String and a Throwable and returning Unit; it is
     * passed to the module as is, and this class never invokes it.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

    /**
     * Holds every provider without resolving or checking any of them; a null provider would only
     * fail later, when get() calls it.
     */
    public ChromecastMviModule_ProvideViewFactory(ChromecastMviModule module,
                                                  Provider<ChromecastService> chromecastServiceProvider,
                                                  Provider<ChromecastFragmentHelper> chromecastFragmentHelperProvider,
                                                  Provider<PlayerControlResources> playerControlResourcesProvider,
                                                  Provider<DrawableHelper> drawableHelperProvider,
                                                  Provider<ActivityHelper> activityHelperProvider,
                                                  Provider<ShareHelper> shareHelperProvider,
                                                  Provider<Courier> courierProvider,
                                                  Provider<SavedStateRegistry> savedStateRegistryProvider,
                                                  Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        this.module = module;
        this.chromecastServiceProvider = chromecastServiceProvider;
        this.chromecastFragmentHelperProvider = chromecastFragmentHelperProvider;
        this.playerControlResourcesProvider = playerControlResourcesProvider;
        this.drawableHelperProvider = drawableHelperProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.courierProvider = courierProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public ChromecastView get() {
        // Arguments are evaluated left to right, so chromecastServiceProvider is resolved first
        // and exceptionHandlerProvider last; an exception from any provider stops the rest from
        // being resolved and the module from being called.
        return provideView(module, chromecastServiceProvider.get(), chromecastFragmentHelperProvider.get(), playerControlResourcesProvider.get(), drawableHelperProvider.get(), activityHelperProvider.get(), shareHelperProvider.get(), courierProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
    }

    public static ChromecastMviModule_ProvideViewFactory create(ChromecastMviModule module,
                                                                Provider<ChromecastService> chromecastServiceProvider,
                                                                Provider<ChromecastFragmentHelper> chromecastFragmentHelperProvider,
                                                                Provider<PlayerControlResources> playerControlResourcesProvider,
                                                                Provider<DrawableHelper> drawableHelperProvider,
                                                                Provider<ActivityHelper> activityHelperProvider,
                                                                Provider<ShareHelper> shareHelperProvider,
                                                                Provider<Courier> courierProvider,
                                                                Provider<SavedStateRegistry> savedStateRegistryProvider,
                                                                Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
        // Same as the constructor; the ten references are stored without any check.
        return new ChromecastMviModule_ProvideViewFactory(module, chromecastServiceProvider, chromecastFragmentHelperProvider, playerControlResourcesProvider, drawableHelperProvider, activityHelperProvider, shareHelperProvider, courierProvider, savedStateRegistryProvider, exceptionHandlerProvider);
    }

    public static ChromecastView provideView(ChromecastMviModule instance,
                                             ChromecastService chromecastService,
                                             ChromecastFragmentHelper chromecastFragmentHelper,
                                             PlayerControlResources playerControlResources,
                                             DrawableHelper drawableHelper,
                                             ActivityHelper activityHelper,
                                             ShareHelper shareHelper,
                                             Courier courier,
                                             SavedStateRegistry savedStateRegistry,
                                             Function2<String, Throwable, Unit> exceptionHandler) {
        // The module receives the nine resolved values in the order they were fetched and decides
        // how they are combined into a view.
        ChromecastView view = instance.provideView(chromecastService, chromecastFragmentHelper, playerControlResources, drawableHelper, activityHelper, shareHelper, courier, savedStateRegistry, exceptionHandler);
        // Throws NullPointerException if the module returned null, so get() never yields a null
        // view.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
