/*
 * Builds the Intent that starts WebAppActivity. Its extras use the same keys that
 * createWebAppFragment puts in a fragment's arguments.
 */
@file:JvmName("WebAppActivityKt")

package com.evtetec.webapp.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.webapp.service.api.config.model.WebApp

fun createWebAppIntent(context: Context, webAppUrl: String, webApp: WebApp): Intent = Intent(context,
    WebAppActivity::class.java
).apply {
    val extras = Bundle().apply {
        putString("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_URL", webAppUrl)
        putParcelable("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP", webApp)
        // The WebApp id serves as the fragment tag here. createWebAppFragment takes the tag as a
        // separate parameter instead.
        putString("com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_FRAGMENT_TAG", webApp.id)
    }

    putExtras(extras)
}
