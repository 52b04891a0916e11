/*
 * Wraps a ViewBinding so callers can reach the web app container and WebView without knowing
 * whether the activity or the fragment layout was inflated. Each accessor checks the concrete
 * binding type.
 */
package com.evtetec.webapp.core.view

import android.view.View
import android.webkit.WebView

import androidx.viewbinding.ViewBinding

import com.evtetec.webapp.core.databinding.ActivityWebAppBinding
import com.evtetec.webapp.core.databinding.FragmentWebAppBinding

internal class WebAppViewBindingAdapter(private val binding: ViewBinding) : ViewBinding {

    override fun getRoot(): View = binding.root

    /**
     * Any binding other than the two web app layouts throws NotImplementedError, so a new layout
     * must be added to both accessors.
     */
    internal fun getWebAppContainer(): View = when (binding) {
        is ActivityWebAppBinding -> binding.webAppContainer
        is FragmentWebAppBinding -> binding.webAppContainer
        else -> throw NotImplementedError("Unexpected ViewBinding type for WebAppView webAppContainer")
    }

    internal fun getWebAppWebView(): WebView = when (binding) {
        is ActivityWebAppBinding -> binding.webAppWebView
        is FragmentWebAppBinding -> binding.webAppWebView
        else -> throw NotImplementedError("Unexpected ViewBinding type for WebAppView webAppWebView")
    }
}
