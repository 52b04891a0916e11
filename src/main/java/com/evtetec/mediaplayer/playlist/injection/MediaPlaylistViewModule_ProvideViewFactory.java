/*
 * Builds a MediaPlaylistView for Dagger from five dependency providers, handing construction to
 * MediaPlaylistViewModule.provideView. create stores the module and the providers. get() resolves
 * each provider and calls the static provideView, which rejects a null view from the module.
 */
package com.evtetec.mediaplayer.playlist.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.app.DrawableHelper;
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistView;
import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistItemAdapter;
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dagger factory for MediaPlaylistView. It combines the item adapter, drawable helper, a SavedStateRegistry
 * instance, the exception handler and a loading indicator provider.
 */
public final class MediaPlaylistViewModule_ProvideViewFactory implements Factory<MediaPlaylistView> {
    private final MediaPlaylistViewModule module;
    /**
     * Supplies the adapter that the module hands to the view, and it is queried once on each
     * get().
     */
    private final Provider<MediaPlaylistItemAdapter> itemAdapterProvider;
    private final Provider<DrawableHelper> drawableHelperProvider;
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<LoadingIndicatorProvider> loadingIndicatorProvider;

    /**
     * Assigns provider through provider5 to the fields in declaration order and resolves nothing,
     * so no dependency is looked up until get().
     */
    private MediaPlaylistViewModule_ProvideViewFactory(MediaPlaylistViewModule module, Provider<MediaPlaylistItemAdapter> provider,
                                                       Provider<DrawableHelper> provider2, Provider<SavedStateRegistry> provider3,
                                                       Provider<Function2<String, Throwable, Unit>> provider4,
                                                       Provider<LoadingIndicatorProvider> provider5) {
        super();
        this.module = module;
        this.itemAdapterProvider = provider;
        this.drawableHelperProvider = provider2;
        this.savedStateRegistryProvider = provider3;
        this.exceptionHandlerProvider = provider4;
        this.loadingIndicatorProvider = provider5;
    }

    /**
     * The SavedStateRegistry dependency comes from savedStateRegistryProvider and is resolved in the same get()
     * call as the other four. Its position in the argument list has to stay aligned with
     * module.provideView.
     */
    @Override
    public MediaPlaylistView get() {
        // Left-to-right evaluation queries the adapter provider first and the loading indicator
        // provider last. Every position has a distinct type, so an argument in the wrong position
        // fails to compile rather than passing the wrong object. Nothing is cached, so each call
        // returns whatever the module builds from freshly resolved values.
        return MediaPlaylistViewModule_ProvideViewFactory.provideView(this.module, this.itemAdapterProvider.get(), this.drawableHelperProvider.get(), this.savedStateRegistryProvider.get(), this.exceptionHandlerProvider.get(), this.loadingIndicatorProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to build the factory from outside the
     * class; the graph passes in the module and the five providers.
     */
    public static MediaPlaylistViewModule_ProvideViewFactory create(MediaPlaylistViewModule module, Provider<MediaPlaylistItemAdapter> itemAdapterProvider,
                                                                   Provider<DrawableHelper> drawableHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<LoadingIndicatorProvider> loadingIndicatorProvider) {
        return new MediaPlaylistViewModule_ProvideViewFactory(module, itemAdapterProvider, drawableHelperProvider, savedStateRegistryProvider, exceptionHandlerProvider, loadingIndicatorProvider);
    }

    /**
     * Static so the view can be built from dependencies that are already resolved, without
     * providers; the parameters are forwarded to the module unchanged and in the same order.
     */
    public static MediaPlaylistView provideView(MediaPlaylistViewModule module, MediaPlaylistItemAdapter itemAdapter,
                                                DrawableHelper drawableHelper, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler, LoadingIndicatorProvider loadingIndicatorProvider) {
        MediaPlaylistView view = module.provideView(itemAdapter, drawableHelper, savedStateRegistry, exceptionHandler, loadingIndicatorProvider);
        // The view goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
