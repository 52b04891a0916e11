/*
 * Contract for five values derived from one fragment; fragment() returns the base Fragment type
 * rather than T, so callers needing T must cast.
 */
package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

interface FragmentSubcomponent<T : Fragment> {

    fun arguments(): Bundle

    fun childFragmentManager(): FragmentManager

    fun fragment(): Fragment

    fun savedStateRegistry(): SavedStateRegistry

    fun viewModelStoreOwner(): ViewModelStoreOwner
}
