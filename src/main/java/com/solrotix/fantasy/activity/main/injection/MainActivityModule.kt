/*
 * Binds the main activity's MVI types (MainViewIntent, MainActivityViewState, MainActivityView and
 * MainActivityViewModel) through the AndroidMviModule base, and also supplies the initial intent
 * source. provideInitialIntentSource hands this module, the view model store owner and the initial
 * intent to MviCycleConnectInitialIntentSourceFactory. It returns the resulting Observable
 * unchanged, so nothing here filters or transforms the initial intent.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.solrotix.fantasy.activity.main.view.MainActivityView
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import io.reactivex.Observable

class MainActivityModule : AndroidMviModule<MainViewIntent, MainActivityViewState, MainActivityView, MainActivityViewModel>(), AndroidMviCycleInitialIntentSourceModule<MainViewIntent> {

    /**
     * Connects the initial MainViewIntent to the cycle through the view model store owner.
     */
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        initialIntent: MainViewIntent
    ): Observable<MainViewIntent> {
        return MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )
    }
}
