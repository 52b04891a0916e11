/*
 * Builds an AdService for the given application with its default IO scheduler.
 */
package com.evtetec.ads.injection

import android.app.Application
import com.evtetec.ads.AdService

class AdServiceModule{
    fun providesAdService(application: Application) = AdService(application)
}
