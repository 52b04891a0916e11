/*
 * Builds the VisibilityViewModel for the Dagger graph by resolving a Fragment, a
 * VisibilityViewModelFactory and a MediaPlayerViewModel and passing them to
 * DmpViewModule.provideVisibilityViewModel. create stores the module and the three providers. get
 * resolves them and calls the static provideVisibilityViewModel, which rejects a null result.
 * DmpViewModule_ProvideViewFactory takes a VisibilityViewModel provider among its inputs.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.visibility.VisibilityViewModel;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModelFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideVisibilityViewModelFactory implements Factory<VisibilityViewModel> {
    private final Provider<MediaPlayerViewModel> playerEventsProvider;
    private final DmpViewModule module;
    private final Provider<Fragment> fragmentProvider;
    private final Provider<VisibilityViewModelFactory> visibilityViewModelFactoryProvider;

    /**
     * Parameters run fragment, factory, then player events, unlike the field order above; create
     * and get both follow this parameter order.
     */
    private DmpViewModule_ProvideVisibilityViewModelFactory(DmpViewModule dmpViewModule, Provider<Fragment> fragmentProvider, Provider<VisibilityViewModelFactory> visibilityViewModelFactoryProvider, Provider<MediaPlayerViewModel> playerEventsProvider) {
        this.module = dmpViewModule;
        this.fragmentProvider = fragmentProvider;
        this.visibilityViewModelFactoryProvider = visibilityViewModelFactoryProvider;
        this.playerEventsProvider = playerEventsProvider;
    }

    public static DmpViewModule_ProvideVisibilityViewModelFactory create(DmpViewModule dmpViewModule, Provider<Fragment> fragmentProvider, Provider<VisibilityViewModelFactory> visibilityViewModelFactoryProvider, Provider<MediaPlayerViewModel> playerEventsProvider) {
        return new DmpViewModule_ProvideVisibilityViewModelFactory(dmpViewModule, fragmentProvider, visibilityViewModelFactoryProvider, playerEventsProvider);
    }

    public static VisibilityViewModel provideVisibilityViewModel(DmpViewModule dmpViewModule, Fragment fragment, VisibilityViewModelFactory visibilityViewModelFactory, MediaPlayerViewModel mediaPlayerViewModel) {
        VisibilityViewModel viewModel = dmpViewModule.provideVisibilityViewModel(fragment, visibilityViewModelFactory, mediaPlayerViewModel);
        // Throws NullPointerException when the module returns null, so get never yields a null
        // view model.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public VisibilityViewModel get() {
        // Resolves every provider on each call, fragment first, then forwards the three values
        // together with the stored module.
        return provideVisibilityViewModel(this.module, this.fragmentProvider.get(), this.visibilityViewModelFactoryProvider.get(), this.playerEventsProvider.get());
    }
}
