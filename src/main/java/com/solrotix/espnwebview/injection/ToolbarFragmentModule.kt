package com.solrotix.espnwebview.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.solrotix.espnwebview.EspnWebViewFragment

/**
 * The MVI toolbar fragment module of this feature's fragment.
 */
class ToolbarFragmentModule(fragment: EspnWebViewFragment) : AndroidMviToolbarFragmentModule<EspnWebViewFragment>(fragment)
