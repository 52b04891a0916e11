/*
 * Produces the MVI cycle's intent stream for the fragment, seeded with an initial intent taken
 * from ViewSingletonProvider and tied to the fragment's view model store owner.
 */
package com.solrotix.espnwebview.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.solrotix.espnwebview.view.EspnWebViewIntent
import com.solrotix.espnwebview.EspnWebViewFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable

public class ViewEventsProvider public constructor(
  private val module: EspnWebViewModule,
  private val viewModelStoreOwnerProvider: FragmentModule_ViewModelStoreOwnerFactory<EspnWebViewFragment>,
  private val viewProvider: ViewSingletonProvider,
) : Factory<Observable<EspnWebViewIntent>> {
  /**
   * Connects the initial intent to the MVI cycle for the fragment's view model store, and passes
   * the result through Preconditions.checkNotNullFromProvides.
   */
  public override fun `get`(): Observable<EspnWebViewIntent> {
    val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwnerProvider.get()
    // The as cast requires the provided object to be an EspnWebViewIntent; otherwise it throws
    // ClassCastException before any stream is built.
    val view: EspnWebViewIntent = viewProvider.get() as EspnWebViewIntent
    // Passing the injected module first matches EspnWebViewModule.provideInitialIntentSource,
    // which passes itself.
    val observable: Observable<EspnWebViewIntent> = MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(module,
        viewModelStoreOwner, view)
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
