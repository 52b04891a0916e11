/*
 * Supplies an Observable of DisneyMediaPlayerIntent built from lifecycle events, by delegating to
 * the module's provideLifecycleObservable. get resolves the LifecycleEventRelay and ActivityHelper
 * providers and passes both, with the stored module, to the static provideLifecycleObservable.
 * That method calls the module and refuses a null result. Nothing is cached here, so each get asks
 * the module for a fresh observable.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideLifecycleObservableFactory
        implements Factory<Observable<DisneyMediaPlayerIntent>> {

    /**
     * Keeps references only. The relay and activity helper providers are not touched until get
     * runs.
     */
    public DisneyMediaPlayerMviModule_ProvideLifecycleObservableFactory(
        DisneyMediaPlayerMviModule module,
        Provider<LifecycleEventRelay> relayProvider,
        Provider<ActivityHelper> activityHelperProvider) {

        this.module = module;
        this.relayProvider = relayProvider;
        this.activityHelperProvider = activityHelperProvider;
    }

    private final DisneyMediaPlayerMviModule module;

    private final Provider<LifecycleEventRelay> relayProvider;

    private final Provider<ActivityHelper> activityHelperProvider;

    @Override
    public Observable<DisneyMediaPlayerIntent> get() {
        // The relay provider is called before the activity helper provider, following Java's
        // left-to-right argument order.
        return provideLifecycleObservable(this.module,
                                          this.relayProvider.get(),
                                          this.activityHelperProvider.get());
    }

    public static DisneyMediaPlayerMviModule_ProvideLifecycleObservableFactory create(
            DisneyMediaPlayerMviModule module,
            Provider<LifecycleEventRelay> relayProvider,
            Provider<ActivityHelper> activityHelperProvider) {

        return new DisneyMediaPlayerMviModule_ProvideLifecycleObservableFactory(
                module, relayProvider, activityHelperProvider);
    }

    public static Observable<DisneyMediaPlayerIntent> provideLifecycleObservable(
            DisneyMediaPlayerMviModule instance,
            LifecycleEventRelay relay,
            ActivityHelper activityHelper) {

        // Throws NullPointerException with this message if the module returns null instead of an
        // observable.
        return Preconditions.checkNotNull(instance.provideLifecycleObservable(relay, activityHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
