/*
 * Picks the first fragment, in the manager's list order, for which the predicate holds against the
 * identifier, or null if none matches.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentViewModelProvider<T>(
    fragmentManager: FragmentManager,
    private val predicate: (Fragment, T) -> Boolean
) : ChildFragmentViewModelProvider<T>(fragmentManager) {

    override fun findFragment(identifier: T) =
        fragmentManager.fragments.firstOrNull { predicate(it, identifier) }
}
