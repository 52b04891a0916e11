/*
 * Supplies MediaPlaylistDependencies. get() pulls a MediaPlaylistDependencies.Builder and a
 * MediaPlaylistFragment from their providers and hands them, with the module, to the static
 * subComponent, which has the module build the dependencies and checks the result for null.
 * Instances come only from create.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaPlaylistModule_SubComponentFactory implements Factory<MediaPlaylistDependencies> {
    private final MediaPlaylistModule module;

    private final Provider<MediaPlaylistDependencies.Builder> builderProvider;

    private final Provider<MediaPlaylistFragment> fragmentProvider;

    private MediaPlaylistModule_SubComponentFactory(MediaPlaylistModule mediaPlaylistModule, Provider<MediaPlaylistDependencies.Builder> provider, Provider<MediaPlaylistFragment> provider2) {
        this.module = mediaPlaylistModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    @Override
    public MediaPlaylistDependencies get() {
        // The builder is read before the fragment, and each get() takes fresh values from both
        // providers, so nothing is cached here.
        return subComponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }

    public static MediaPlaylistModule_SubComponentFactory create(MediaPlaylistModule mediaPlaylistModule, Provider<MediaPlaylistDependencies.Builder> provider, Provider<MediaPlaylistFragment> provider2) {
        return new MediaPlaylistModule_SubComponentFactory(mediaPlaylistModule, provider, provider2);
    }

    /**
     * Exposed statically so the dependencies can be built from a module, builder and fragment
     * already in hand, without a factory.
     */
    public static MediaPlaylistDependencies subComponent(MediaPlaylistModule mediaPlaylistModule, MediaPlaylistDependencies.Builder builder, MediaPlaylistFragment mediaPlaylistFragment) {
        MediaPlaylistDependencies dependencies = mediaPlaylistModule.subComponent(builder, mediaPlaylistFragment);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dependencies);
        return dependencies;
    }
}
