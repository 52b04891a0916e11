/*
 * Hands the plain screen fragment to its graph through the fragment module base.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.screen.ScreenFragment
import com.evtetec.dependencyinjection.FragmentModule

class ScreenFragmentModule(fragment: ScreenFragment) : FragmentModule<ScreenFragment>(fragment)
