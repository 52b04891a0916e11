/*
 * Builds a MediaPlaylistViewModel for Dagger by resolving six providers and handing construction
 * to MediaPlaylistViewModelModule. The graph calls create with the module and the providers. Each
 * later get() resolves every provider and calls the static provideViewModel, which asks the module
 * for the view model and rejects a null result. The static method can also be called directly with
 * dependencies that are already resolved, without going through providers.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.MediaPlaylistFragment;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffectFactory;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaPlaylistViewModelModule_ProvideViewModelFactory implements Factory<MediaPlaylistViewModel> {
    private final MediaPlaylistViewModelModule module;
    private final Provider<MediaPlaylistFragment> fragmentProvider;
    private final Provider<MediaPlaylistResultFactory> resultFactoryProvider;
    private final Provider<MediaPlaylistViewStateFactory> viewStateFactoryProvider;
    private final Provider<MediaPlaylistSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;

    /**
     * Only stores the module and the six providers; none is resolved here, so each lookup happens
     * later, inside get().
     */
    private MediaPlaylistViewModelModule_ProvideViewModelFactory(MediaPlaylistViewModelModule module,
                                                                 Provider<MediaPlaylistFragment> provider, Provider<MediaPlaylistResultFactory> provider2,
                                                                 Provider<MediaPlaylistViewStateFactory> provider3,
                                                                 Provider<MediaPlaylistSideEffectFactory> provider4,
                                                                 Provider<Function2<String, Throwable, Unit>> provider5,
                                                                 Provider<BreadCrumber> provider6) {
        super();
        this.module = module;
        this.fragmentProvider = provider;
        this.resultFactoryProvider = provider2;
        this.viewStateFactoryProvider = provider3;
        this.sideEffectFactoryProvider = provider4;
        this.exceptionHandlerProvider = provider5;
        this.breadCrumberProvider = provider6;
    }

    @Override
    public MediaPlaylistViewModel get() {
        // Java evaluates the arguments left to right, so the fragment is resolved first and the
        // breadcrumber last, and the order must match provideViewModel's parameter list. This
        // class keeps no instance, so whether repeated calls share a view model depends on the
        // module and the providers.
        return MediaPlaylistViewModelModule_ProvideViewModelFactory.provideViewModel(this.module, this.fragmentProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory; the provider
     * arguments map one to one, in order, onto the fields.
     */
    public static MediaPlaylistViewModelModule_ProvideViewModelFactory create(MediaPlaylistViewModelModule module,
                                                                             Provider<MediaPlaylistFragment> fragmentProvider, Provider<MediaPlaylistResultFactory> resultFactoryProvider,
                                                                             Provider<MediaPlaylistViewStateFactory> viewStateFactoryProvider,
                                                                             Provider<MediaPlaylistSideEffectFactory> sideEffectFactoryProvider,
                                                                             Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
                                                                             Provider<BreadCrumber> breadCrumberProvider) {
        return new MediaPlaylistViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider,
                sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * Static so that callers holding resolved values can build the view model without wrapping
     * them in providers.
     */
    public static MediaPlaylistViewModel provideViewModel(MediaPlaylistViewModelModule module, MediaPlaylistFragment fragment,
                                                          MediaPlaylistResultFactory resultFactory, MediaPlaylistViewStateFactory
                                                              viewStateFactory, MediaPlaylistSideEffectFactory sideEffectFactory,
                                                          Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumb) {
        // The module receives the dependencies in the order they are declared here. If the module
        // returns null, the check below throws NullPointerException instead of handing null to the
        // injection site.
        MediaPlaylistViewModel viewModel = module.provideViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, exceptionHandler, breadCrumb);
        // The result is passed to Preconditions.checkNotNullFromProvides before it is handed out.
        // Returning viewModel unchanged means the call is kept only for its side effect.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
