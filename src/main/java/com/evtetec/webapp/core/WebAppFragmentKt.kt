/*
 * Creates a WebAppFragment whose arguments carry the URL, the parcelable WebApp and a tag, under
 * the same keys createWebAppIntent uses.
 */
@file:JvmName("WebAppFragmentKt")

package com.evtetec.webapp.core

import android.os.Bundle
import com.evtetec.webapp.service.api.config.model.WebApp

fun createWebAppFragment(
    webAppUrl: String, webApp: WebApp, webAppFragmentTag: String
): WebAppFragment = WebAppFragment().apply {
    arguments = Bundle().apply {
        putString("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_URL", webAppUrl)
        putParcelable("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP", webApp)
        // The tag is stored exactly as the caller passes it.
        putString("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_FRAGMENT_TAG", webAppFragmentTag)
    }
}
