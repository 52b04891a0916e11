/*
 * Supplies a DefaultTagFragmentViewModelProvider by resolving the fragment manager on each get
 * call. It hands that manager to ActivityModule.proxyProvideTabFragmentViewModelProviderFactory
 * and returns the result directly.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import dagger.internal.Factory
import dagger.internal.Provider

class TagFragmentViewModelFactory(
  private val module: ActivityModule,
  private val fragmentManagerProvider: Provider<FragmentManager>
) : Factory<DefaultTagFragmentViewModelProvider> {
  override fun get(): DefaultTagFragmentViewModelProvider  {
    return module.proxyProvideTabFragmentViewModelProviderFactory(fragmentManagerProvider.get())
  }
}
