/*
 * Fragment module that holds a CommerceContainerFragment and passes that same instance to the
 * generic FragmentModule constructor.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.dependencyinjection.FragmentModule

class CommerceContainerFragmentModule(val fragment: CommerceContainerFragment) : FragmentModule<CommerceContainerFragment>(fragment)
