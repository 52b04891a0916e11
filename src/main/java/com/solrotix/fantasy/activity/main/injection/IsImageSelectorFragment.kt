package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.Fragment
import com.solrotix.image.selector.ImageSelectorFragment
import kotlin.jvm.functions.Function2

/**
 * Fragment predicate that matches only ImageSelectorFragment instances. The tag argument is
 * ignored.
 */
class IsImageSelectorFragment : Function2<Fragment, String, Boolean> {
    override fun invoke(fragment: Fragment, tag: String): Boolean {
        return fragment is ImageSelectorFragment
    }
}
