package com.evtetec.webapp.core.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.webapp.core.WebAppFragment

/**
 * [FragmentModule] for a [WebAppFragment]
 *
 * @param fragment [WebAppFragment] this Module "provides" from
 */
class WebAppFragmentModule(fragment: WebAppFragment) : FragmentModule<WebAppFragment>(fragment)
