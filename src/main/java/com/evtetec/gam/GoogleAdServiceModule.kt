/*
 * Dagger module whose two provider methods build the client-side and server-side ad services, with
 * Dagger supplying each constructor argument from other bindings.
 */
package com.evtetec.gam

import android.app.Application
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdService
import dagger.Module
import dagger.Provides

@Module
class GoogleAdServiceModule {

    /**
     * Unscoped, so Dagger runs this for every injection and builds a new instance each time.
     */
    @Provides
    fun providesClientSideAdService(
        application: Application,
        clientSideAdPrivacy: ClientSideAdPrivacy
    ) = ClientSideAdService(application, clientSideAdPrivacy)

    /**
     * Arguments pass straight through to the constructor unchanged.
     */
    @Provides
    fun providesServerSideAdService(
        oneIdService: OneIdService,
        advertisingIdService: AdvertisingIdService,
        stringHelper: StringHelper,
        deviceInfo: DeviceInfo
    ) = ServerSideAdService(oneIdService, advertisingIdService, stringHelper, deviceInfo)
}
