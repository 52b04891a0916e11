/*
 * Binds the image selector's intent, view state, view and view model types into the shared Android
 * MVI module, and supplies the stream that starts each MVI connection, choosing between the
 * first-time and the reconnect intent.
 */
package com.solrotix.image.selector.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.ReconnectIntent
import com.solrotix.image.selector.view.SelectorIntent
import com.solrotix.image.selector.view.SelectorView
import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import dagger.Module
import io.reactivex.Observable

/**
 * InitialIntentSourceProvider reaches provideInitialIntentSource through this module, passing the
 * view model store owner and both intents taken from its own providers.
 */
@Module
class ImageSelectorMviModule :
    AndroidMviModule<SelectorIntent, ImageSelectorViewState, SelectorView, ImageSelectorViewModel>(),
    AndroidMviCycleConnectIntentSourceModule<SelectorIntent> {

    /**
     * The initial intent on the first connection, the reconnect intent on later ones, kept in the
     * owner's view model store.
     */
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: SelectorIntent,
        @ReconnectIntent reconnectIntent: SelectorIntent
    ): Observable<SelectorIntent> =
        createMviCycleConnectIntentSource(viewModelStoreOwner, initialIntent, reconnectIntent)
}
