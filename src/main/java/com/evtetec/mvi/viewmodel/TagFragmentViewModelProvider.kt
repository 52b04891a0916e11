/*
 * Looks up fragments by tag, first turning an identifier of any type into the tag string through
 * the supplied mapping; returns null if no fragment carries that tag.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TagFragmentViewModelProvider<T>(
    fragmentManager: FragmentManager,
    private val tagMapping: (T) -> String
) : ChildFragmentViewModelProvider<T>(fragmentManager) {
    override fun findFragment(identifier: T): Fragment? {
        val tag = tagMapping(identifier)
        return fragmentManager.findFragmentByTag(tag)
    }
}
