/*
 * Finds fragments by their exact tag string and returns null when the FragmentManager has no
 * fragment with that tag.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.FragmentManager

class DefaultTagFragmentViewModelProvider(fragmentManager: FragmentManager) :
    ChildFragmentViewModelProvider<String>(fragmentManager) {
    override fun findFragment(identifier: String) = fragmentManager.findFragmentByTag(identifier)
}
