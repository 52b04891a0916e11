/*
 * Abstract FragmentStatePagerAdapter base taking a FragmentManager; subclasses supply the pages
 * and the count.
 */
package com.solrotix.everscroll

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class AbstractStatePageAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm)
