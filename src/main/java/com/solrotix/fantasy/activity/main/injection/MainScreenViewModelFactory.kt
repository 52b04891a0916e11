/*
 * Acts as a no-argument function that builds a fresh MainActivityViewModel each time it is
 * invoked. Each invocation pulls a new result factory, view-state factory, side-effect factory and
 * default view state from their providers. The bread crumber and the fragment predicate are fixed
 * when this object is constructed. The two-argument predicate is narrowed to a one-argument check
 * before it reaches the view model.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.Fragment
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.fantasy.activity.main.viewmodel.ActivityMainResultFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory
import javax.inject.Provider

class MainScreenViewModelFactory(
    val resultFactoryProvider: Provider<ActivityMainResultFactory>,
    val viewStateFactoryProvider: Provider<MainActivityViewStateFactory>,
    val sideEffectFactoryProvider: Provider<MainActivitySideEffectFactory>,
    val viewStateProvider: Provider<MainActivityViewState>,
    val breadCrumber: BreadCrumber,
    val isBrowserFragment: (Fragment, String) -> Boolean,
) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {

        val resultFactory = resultFactoryProvider.get()
        val viewStateFactory = viewStateFactoryProvider.get()
        val sideEffectFactory = sideEffectFactoryProvider.get()
        val viewState = viewStateProvider.get()
        // Fixes the tag as "Web_Frag" so the view model only has to pass a fragment. With
        // IsBrowserFragment as the predicate the tag has no effect, and only the fragment's type
        // decides the result.
        val isBrowserFragment = { scope: Fragment -> this.isBrowserFragment.invoke(scope, "Web_Frag") }

        return MainActivityViewModel(
            resultFactory = resultFactory,
            viewStateFactory = viewStateFactory,
            viewState = viewState,
            sideEffectFactory = sideEffectFactory,
            isBrowserFragment = isBrowserFragment,
            breadCrumber = breadCrumber
        )
    }
}
