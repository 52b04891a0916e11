/*
 * A fragment predicate that returns true only for a WebBrowserFragment and ignores the tag
 * argument.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.Fragment
import com.solrotix.fantasy.activity.browser.WebBrowserFragment

class IsBrowserFragment : (Fragment, String) -> Boolean {
    override fun invoke(fragment: Fragment, tag: String): Boolean {
        return fragment is WebBrowserFragment
    }
}
