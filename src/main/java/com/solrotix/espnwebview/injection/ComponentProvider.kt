package com.solrotix.espnwebview.injection

import com.solrotix.espnwebview.EspnWebViewFragment
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class ComponentProvider public constructor(
  private val module: FragmentScopeModule,
  private val builderProvider: Provider<EspnWebViewComponent.Builder>,
  private val fragmentHolder: InstanceFactory<EspnWebViewFragment>,
) : Factory<EspnWebViewComponent> {
  /**
   * Builds a fresh component each call, binding the fragment through the toolbar module; the
   * result goes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public override fun `get`(): EspnWebViewComponent {
    val builder: EspnWebViewComponent.Builder = builderProvider.get()
    val fragment: EspnWebViewFragment = fragmentHolder.`get`()
    // The fragment must already be available from the holder, since the toolbar module is
    // constructed from it here.
    val component: EspnWebViewComponent = builder.fragmentModule(ToolbarFragmentModule(fragment)).build()
    Preconditions.checkNotNullFromProvides(component)
    return component
  }
}
