/*
 * Adapts one held fragment to FragmentSubcomponent. Each method reads the fragment's live value at
 * call time, so results depend on the fragment's current lifecycle state.
 */
package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

abstract class FragmentModule<T : Fragment>(private val fragment: T) : FragmentSubcomponent<T> {

    /**
     * A fragment without arguments yields Bundle.EMPTY, which is shared and read-only, so callers
     * must not write into it.
     */
    @FragmentArguments
    override fun arguments(): Bundle = fragment.arguments ?: Bundle.EMPTY

    /**
     * Throws IllegalStateException if the fragment is not yet attached to a host.
     */
    override fun childFragmentManager(): FragmentManager = fragment.childFragmentManager

    override fun fragment(): Fragment = fragment

    override fun savedStateRegistry(): SavedStateRegistry = fragment.savedStateRegistry

    override fun viewModelStoreOwner(): ViewModelStoreOwner = fragment
}
