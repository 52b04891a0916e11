package com.solrotix.espnwebview.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.evtetec.mvi.MviToolbarFragment
import com.solrotix.espnwebview.EspnWebViewFragment

/**
 * Adapts any MVI toolbar fragment into the module typed for this feature's fragment.
 */
class ToolbarFragmentModule(fragment: MviToolbarFragment<*>) : AndroidMviToolbarFragmentModule<EspnWebViewFragment>(fragment)
