/*
 * A fragment predicate that returns true only for an ImageSelectorFragment and ignores the tag
 * argument.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.Fragment
import com.solrotix.image.selector.ImageSelectorFragment

class IsImageSelectorFragment : (Fragment, String) -> Boolean {
    override fun invoke(fragment: Fragment, tag: String): Boolean {
        return fragment is ImageSelectorFragment
    }
}
