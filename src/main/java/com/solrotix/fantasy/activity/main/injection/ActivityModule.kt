package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainEvent
import dagger.Module
import javax.inject.Provider

/**
 * The main activity's view model and the fragment view-model providers that its router uses.
 */
@Module
class ActivityModule {

    fun proxyProvideTabFragmentViewModelProviderFactory(
        fragmentManager: FragmentManager
    ): DefaultTagFragmentViewModelProvider = DefaultTagFragmentViewModelProvider(fragmentManager)

    /**
     * Takes Providers rather than instances so the result, view-state and side-effect factories
     * and the default state are built only when the ViewModelProvider has to create a new view
     * model; later calls return the one stored in the activity's ViewModelStore.
     */
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<out MviResultFactory<MainViewIntent, MainEvent>>,
        viewStateFactory: Provider<MainActivityViewStateFactory>,
        sideEffectFactory: Provider<MainActivitySideEffectFactory>,
        defaultViewState: Provider<MainActivityViewState>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): MainActivityViewModel {
        val factory = ViewModelProviderFactoryBuilder()
            .add(MainActivityViewModel::class.java) {
                MainActivityViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    defaultViewState.get(),
                    sideEffectFactory.get(),
                    { exceptionHandler.invoke(MainActivityViewModel::class.java.name, it) },
                    breadCrumber
                )
            }
            .build()
        return ViewModelProvider(activity, factory).get(MainActivityViewModel::class.java)
    }
}
