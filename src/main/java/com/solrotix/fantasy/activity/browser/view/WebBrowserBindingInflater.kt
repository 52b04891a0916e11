/*
 * A function object that inflates the web browser layout binding, passing the inflater, the
 * optional parent container and the attach-to-root flag straight through.
 */
package com.solrotix.fantasy.activity.browser.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrotix.fantasy.databinding.FragmentWebBrowserBinding

/** Inflates the [FragmentWebBrowserBinding] layout. */
object WebBrowserBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebBrowserBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentWebBrowserBinding.inflate(inflater, container, attachToRoot)
}
