/*
 * Builds the main activity view model by delegating to ActivityModule.provideViewModel. The
 * activity, the exception handler and the breadcrumber are resolved once per get call. The result,
 * view-state, side-effect and default view-state providers are passed on unresolved, so the module
 * decides when, and how often, to call them. The returned instance is checked for null before it
 * is handed out.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.fantasy.activity.main.viewmodel.ActivityMainResultFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import androidx.fragment.app.FragmentActivity

class ActivityViewModelFactory(
  private val module: ActivityModule,
  private val activityProvider: Provider<FragmentActivity>,
  private val resultFactoryProvider: Provider<ActivityMainResultFactory>,
  private val viewStateFactoryProvider: Provider<MainActivityViewStateFactory>,
  private val sideEffectFactoryProvider: Provider<MainActivitySideEffectFactory>,
  private val defaultViewStateProvider: Provider<MainActivityViewState>,
  private val exceptionHandlerProvider: Provider<Function2<String, Throwable, kotlin.Unit>>,
  private val breadCrumberProvider: Provider<BreadCrumber>
) : Factory<MainActivityViewModel> {
  override fun get(): MainActivityViewModel  {
    val instance = module.provideViewModel(
        activityProvider.get(),
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        defaultViewStateProvider,
        exceptionHandlerProvider.get(),
        breadCrumberProvider.get())
    // Throws if provideViewModel returned null, so a null view model is never passed on to the
    // caller.
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
