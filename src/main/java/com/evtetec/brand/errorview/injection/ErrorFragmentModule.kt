/*
 * Passes an ErrorFragment to the generic FragmentModule base and adds no members of its own.
 */
package com.evtetec.brand.errorview.injection

import com.evtetec.brand.errorview.ErrorFragment
import com.evtetec.dependencyinjection.FragmentModule

class ErrorFragmentModule(fragment: ErrorFragment) : FragmentModule<ErrorFragment>(fragment)
