package com.solrotix.fantasy.activity.main.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mvi.MviIntent
import com.solrotix.fantasy.activity.main.view.MainActivityView
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import io.reactivex.Observable

class MainActivityModule : AndroidMviModule<MainViewIntent, MainActivityViewState, MainActivityView, MainActivityViewModel>(), AndroidMviCycleInitialIntentSourceModule {

    /**
     * Downcasts the initial intent; passing anything but a MainViewIntent throws
     * ClassCastException.
     */
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        initialIntent: MviIntent
    ): Observable<*> {
        return MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent as MainViewIntent
        )
    }
}
