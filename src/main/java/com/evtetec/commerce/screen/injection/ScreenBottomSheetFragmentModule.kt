/*
 * Hands the bottom-sheet fragment to its graph through the shared fragment module base.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.screen.ScreenBottomSheetFragment
import com.evtetec.dependencyinjection.FragmentModule

class ScreenBottomSheetFragmentModule(fragment: ScreenBottomSheetFragment) : FragmentModule<ScreenBottomSheetFragment>(fragment)
