/*
 * Supplies the stream that opens an MVI connection, delegating to
 * ImageSelectorMviModule.provideInitialIntentSource with the view model store owner, the initial
 * intent and the reconnect intent from their providers.
 */
package com.solrotix.image.selector.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.solrotix.image.selector.view.SelectorIntent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

class InitialIntentSourceProvider(
    private val module: ImageSelectorMviModule,
    private val viewModelStoreOwnerProvider: Provider<ViewModelStoreOwner>,
    private val initialIntentSourceProvider: Provider<SelectorIntent>,
    private val reconnectIntentProvider: Provider<SelectorIntent>
) : Factory<Observable<SelectorIntent>> {
    override fun get(): Observable<SelectorIntent> {
        // The initial intent comes from initialIntentSourceProvider and the reconnect intent from
        // reconnectIntentProvider; swapping them would send the reconnect intent on the first
        // connection.
        val observable = module.provideInitialIntentSource(
            viewModelStoreOwnerProvider.get(),
            initialIntentSourceProvider.get(),
            reconnectIntentProvider.get()
        )
        // The stream passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(observable)
        return observable
    }
}
