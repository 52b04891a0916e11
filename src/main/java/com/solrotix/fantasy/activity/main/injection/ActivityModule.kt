package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import dagger.Module

/**
 * The fragment view-model providers that the main activity's router uses.
 */
@Module
class ActivityModule {

    fun proxyProvideTabFragmentViewModelProviderFactory(
        fragmentManager: FragmentManager
    ): DefaultTagFragmentViewModelProvider = DefaultTagFragmentViewModelProvider(fragmentManager)
}
