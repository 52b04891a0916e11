/*
 * Supplies AndroidMviCycleHostDependencies typed to MediaPlaylistIntent and
 * MediaPlaylistViewState. get() reads a MediaPlaylistDependencies.Builder and a
 * MediaPlaylistFragment from their providers and passes them, with the module, to the static
 * subcomponent, which has the module build the dependencies and rejects a null before returning
 * them. Instances come only from create, since the constructor is private.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;
import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment;
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaPlaylistSubcomponentModule_SubcomponentFactory implements Factory<AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState>> {
    private final MediaPlaylistSubcomponentModule module;

    /**
     * The builder provider is read before the fragment provider on each get(); the playlist
     * subComponent factory takes the same builder type.
     */
    private final Provider<MediaPlaylistDependencies.Builder> builderProvider;

    private final Provider<MediaPlaylistFragment> fragmentProvider;

    private MediaPlaylistSubcomponentModule_SubcomponentFactory(MediaPlaylistSubcomponentModule mediaPlaylistSubcomponentModule, Provider<MediaPlaylistDependencies.Builder> provider, Provider<MediaPlaylistFragment> provider2) {
        this.module = mediaPlaylistSubcomponentModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    @Override
    public AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState> get() {
        return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }

    public static MediaPlaylistSubcomponentModule_SubcomponentFactory create(MediaPlaylistSubcomponentModule mediaPlaylistSubcomponentModule, Provider<MediaPlaylistDependencies.Builder> provider, Provider<MediaPlaylistFragment> provider2) {
        return new MediaPlaylistSubcomponentModule_SubcomponentFactory(mediaPlaylistSubcomponentModule, provider, provider2);
    }

    /**
     * Static so callers with a module, builder and fragment in hand can build the dependencies
     * directly; the generic types tie the result to the playlist's intent and view-state pair.
     */
    public static AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState> subcomponent(MediaPlaylistSubcomponentModule mediaPlaylistSubcomponentModule, MediaPlaylistDependencies.Builder builder, MediaPlaylistFragment mediaPlaylistFragment) {
        AndroidMviCycleHostDependencies<MediaPlaylistIntent, MediaPlaylistViewState> dependencies = mediaPlaylistSubcomponentModule.subcomponent(builder, mediaPlaylistFragment);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dependencies);
        return dependencies;
    }
}
