/*
 * Supplies application-scoped Braze objects: the helper is built first, and the delegate receives
 * that helper together with the application.
 */
package com.evtetec.braze.injection

import android.app.Application
import com.evtetec.braze.BrazeDelegate
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.dependencyinjection.ApplicationScope

/**
 * Class for Braze dependency injection.
 */
class BrazeModule {

    @ApplicationScope
    fun provideBrazeHelper(application: Application): BrazeHelper {
        // Uses the helper's default repository built from the application.
        return BrazeHelper(application)
    }

    @ApplicationScope
    fun providesBrazeDelegate(application: Application, brazeHelper: BrazeHelper): BrazeDelegate {
        return BrazeDelegate(application, brazeHelper)
    }
}
