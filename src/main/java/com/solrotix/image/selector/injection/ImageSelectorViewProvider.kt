/*
 * Creates a new SelectorView on each get from the optional title bar colours, the fragment, the
 * starting view state, the host's loading indicator and an error callback.
 */
package com.solrotix.image.selector.injection

import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.model.TitleBarColors
import com.solrotix.image.selector.view.SelectorView
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import dagger.internal.Factory
import dagger.internal.Provider

class ImageSelectorViewProvider(
    private val module: ImageSelectorViewModule,
    private val titleBarColorsProvider: Provider<TitleBarColors?>,
    private val fragmentProvider: Provider<ImageSelectorFragment>,
    private val viewStateProvider: Provider<ImageSelectorViewState>,
    private val dependenciesProvider: Provider<ImageSelectorDependencies>,
    private val exceptionHandlerProvider: Provider<(String, Throwable) -> Unit>
) : Factory<SelectorView> {
    /**
     * The shared exception handler is wrapped so that every error the view reports arrives tagged
     * with the SelectorView class name. The title bar colours passed first can be null.
     */
    override fun get(): SelectorView {
        return SelectorView(
            titleBarColorsProvider.get(),
            fragmentProvider.get(),
            viewStateProvider.get(),
            dependenciesProvider.get().loadingIndicatorProvider,
            exceptionHandlerProvider.get().let { handler -> { throwable: Throwable -> handler(SelectorView::class.java.simpleName, throwable) } }
        )
    }
}
