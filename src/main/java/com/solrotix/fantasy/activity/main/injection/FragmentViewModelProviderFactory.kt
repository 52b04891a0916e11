package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import dagger.internal.Factory
import dagger.internal.Provider

class FragmentViewModelProviderFactory(
  private val module: ActivityModule,
  private val fragmentManagerProvider: Provider<FragmentManager>
) : Factory<FragmentViewModelProvider<String>> {
  override fun get(): FragmentViewModelProvider<String>  {
    // The fragment manager is resolved on each call; the provider matches only browser fragments.
    return FragmentViewModelProvider(fragmentManagerProvider.get(), IsBrowserFragment())
  }
}
