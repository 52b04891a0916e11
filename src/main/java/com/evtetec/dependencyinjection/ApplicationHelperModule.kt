/*
 * Builds app-wide helper objects, mostly straight from the Application; each method constructs a
 * new instance on every call, so any sharing depends on whoever calls them. The only exception is
 * SnackBarHelper, which needs a StringHelper, so a StringHelper must be obtained first, for
 * example from providerStringHelper. Method names mix the provide and provider prefixes, and
 * callers must use them exactly as written.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.FontHelper
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.helper.app.LayoutHelper
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.helper.app.PackageManagerHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ToastHelper

class ApplicationHelperModule {

    fun provideIntegerHelper(application: Application) = IntegerHelper(application)

    fun provideLayoutHelper(application: Application) = LayoutHelper(application)

    fun providerAssetHelper(application: Application) = AssetHelper(application)

    fun providerColorHelper(application: Application) = ColorHelper(application)

    fun providerDrawableHelper(application: Application) = DrawableHelper(application)

    fun providerFontHelper(application: Application) = FontHelper(application)

    fun providerNotificationHelper(application: Application) = NotificationHelper(application)

    fun providerPackageManagerHelper(application: Application) = PackageManagerHelper(application)

    /**
     * Takes a StringHelper instead of the Application, which ties this helper to whichever
     * StringHelper instance it receives.
     */
    fun providerSnackBarHelper(stringHelper: StringHelper) = SnackBarHelper(stringHelper)

    fun providerStringHelper(application: Application) = StringHelper(application)

    fun providerToastHelper(application: Application) = ToastHelper(application)
}
