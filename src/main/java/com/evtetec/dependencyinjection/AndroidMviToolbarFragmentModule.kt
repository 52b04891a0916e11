/*
 * Fragment module for toolbar fragments that also exposes the fragment under the
 * MviToolbarFragment<*> type.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarFragment

abstract class AndroidMviToolbarFragmentModule<T : MviToolbarFragment<*>>(fragment: T) :
    FragmentModule<T>(fragment) {

    fun provideMviToolbarFragment(fragment: T): MviToolbarFragment<*> = fragment
}
