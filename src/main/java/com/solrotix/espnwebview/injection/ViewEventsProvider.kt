package com.solrotix.espnwebview.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.solrotix.espnwebview.view.EspnWebViewIntent
import com.google.android.gms.internal.ads.cz0
import dagger.internal.Factory
import io.reactivex.Observable

public class ViewEventsProvider public constructor(
  private val module: EspnWebViewModule,
  private val viewModelStoreOwnerProvider: FragmentModule_ViewModelStoreOwnerFactory,
  private val viewProvider: InitialIntentProvider,
) : Factory<Observable<*>> {
  /**
   * Connects the initial intent to the MVI cycle for the fragment's view model store, and passes
   * the result through cz0.e.
   */
  public override fun `get`(): Observable<*> {
    val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwnerProvider.get()
    val view: EspnWebViewIntent = viewProvider.get()
    val observable: Observable<*> = MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(module,
        viewModelStoreOwner, view)
    cz0.e(observable)
    return observable
  }
}
