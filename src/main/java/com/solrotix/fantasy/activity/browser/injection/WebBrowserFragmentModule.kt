package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule
import com.solrotix.fantasy.activity.browser.WebBrowserFragment

/**
 * The toolbar fragment module of the web browser fragment.
 */
class WebBrowserFragmentModule(fragment: WebBrowserFragment): AndroidMviToolbarFragmentModule<WebBrowserFragment>(fragment)
