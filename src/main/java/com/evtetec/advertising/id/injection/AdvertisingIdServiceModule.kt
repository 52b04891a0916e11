/*
 * Builds an AdvertisingIdService from the Application, keeping the default scheduler and fallback
 * ID.
 */
package com.evtetec.advertising.id.injection

import android.app.Application
import com.evtetec.advertising.id.AdvertisingIdService

class AdvertisingIdServiceModule {

    fun providesAdvertisingIdService(application: Application): AdvertisingIdService = AdvertisingIdService(application)
}
