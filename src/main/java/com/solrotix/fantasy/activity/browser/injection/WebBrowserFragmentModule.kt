package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.evtetec.mvi.MviToolbarFragment
import com.solrotix.fantasy.activity.browser.WebBrowserFragment

/**
 * Accepts any MviToolbarFragment, but the module is typed to WebBrowserFragment.
 */
class WebBrowserFragmentModule(fragment: MviToolbarFragment<*>): AndroidMviToolbarFragmentModule<WebBrowserFragment>(fragment)
