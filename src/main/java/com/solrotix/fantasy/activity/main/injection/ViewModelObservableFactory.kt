/*
 * Asks MviCycleConnectInitialIntentSourceFactory for the initial intent stream. It hands over the
 * module, the view model store owner and the MainViewIntent produced by ViewStateFactory.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Supplies the initial intent source that connects the view model store owner to the MVI cycle.
 */
class ViewModelObservableFactory(
    val module: MainActivityModule,
    val viewModelStoreOwnerProvider: Provider<ViewModelStoreOwner>,
    val viewIntentProvider: ViewStateFactory
) : Factory<Observable<MainViewIntent>>{
    override fun get(): Observable<MainViewIntent> {
        val viewModelStoreOwner = viewModelStoreOwnerProvider.get()
        // The cast throws ClassCastException if the provider yields anything other than a
        // MainViewIntent.
        val mainViewIntent = viewIntentProvider.get() as MainViewIntent
        val source: Observable<MainViewIntent> =
            MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
                module,
                viewModelStoreOwner,
                mainViewIntent
            )
        // Throws NullPointerException if the connector returns null, so the Observable handed on
        // is never null.
        Preconditions.checkNotNullFromProvides(source)
        return source
    }
}
