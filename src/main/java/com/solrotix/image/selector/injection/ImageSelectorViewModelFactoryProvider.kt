/*
 * Obtains the image selector's view model from the fragment's ViewModelStore, creating it through
 * a one-entry factory when none is stored yet. Each collaborator is resolved from its provider up
 * front and captured by a creator lambda, which is registered for the ImageSelectorViewModel
 * class. ViewModelProvider then either returns the stored instance or invokes the creator. Because
 * the store belongs to the fragment, the view model and the values captured when it was created
 * survive configuration changes.
 */
package com.solrotix.image.selector.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.viewmodel.ImageSelectorResultFactory
import com.solrotix.image.selector.viewmodel.ImageSelectorSideEffectFactory
import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import com.solrotix.image.selector.viewmodel.ImageSelectorViewStateFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ImageSelectorViewModelFactoryProvider(
    private val module: ImageSelectorContextModule,
    private val fragmentProvider: Provider<ImageSelectorFragment>,
    private val resultFactoryProvider: Provider<ImageSelectorResultFactory>,
    private val viewStateFactoryProvider: Provider<ImageSelectorViewStateFactory>,
    private val sideEffectFactoryProvider: Provider<ImageSelectorSideEffectFactory>,
    private val exceptionHandlerProvider: Provider<(String, Throwable) -> Unit>,
    private val breadCrumberProvider: Provider<BreadCrumber>,
    private val defaultViewStateProvider: Provider<ImageSelectorViewState>
) : Factory<ImageSelectorViewModel> {
    override fun get(): ImageSelectorViewModel {
        // Every provider is read on each get, even when ViewModelProvider returns an existing view
        // model and the creator never runs; in that case these fresh values are discarded.
        val fragment = fragmentProvider.get()
        val resultFactory = resultFactoryProvider.get()
        val viewStateFactory = viewStateFactoryProvider.get()
        val sideEffectFactory = sideEffectFactoryProvider.get()
        val exceptionHandler = exceptionHandlerProvider.get()
        val breadCrumber = breadCrumberProvider.get()
        val defaultViewState = defaultViewStateProvider.get()
        // The creator holds the factories, breadcrumbs, default state and error handler;
        // defaultViewState comes from defaultViewStateProvider. Errors reach the handler under a
        // key naming the view model.
        val creator = {
            ImageSelectorViewModel(
                resultFactory,
                viewStateFactory,
                defaultViewState,
                sideEffectFactory,
                { throwable: Throwable ->
                    exceptionHandler(
                        "\uD83D\uDD11 A Throwable occurred in ${ImageSelectorViewModel::class.java.simpleName}",
                        throwable
                    )
                },
                breadCrumber
            )
        }
        val factory: ViewModelProvider.Factory = ViewModelProviderFactoryBuilder()
            .add(ImageSelectorViewModel::class.java, creator)
            .build()
        // Passing the fragment as owner keys the view model to the fragment's ViewModelStore, so
        // repeated calls for the same fragment instance receive the same object.
        val viewModel = ViewModelProvider(fragment, factory).get(ImageSelectorViewModel::class.java)
        // The ViewModel passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
