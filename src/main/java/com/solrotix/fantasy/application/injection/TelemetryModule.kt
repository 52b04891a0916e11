/*
 * Builds the telemetry graph. A Telx is created around an injected Single<Boolean> kill switch,
 * and the adapter and receiver managers are read from it. A root Courier is assembled by
 * createRootCourier from Telx and the device, connectivity, power, dark-mode and entitlement
 * services. ImageLoaderSubcomponent is declared here, so its builder can be injected from this
 * graph.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.PowerService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.ReceiverManager
import com.evtetec.telx.Telx
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.application.telemetry.createRootCourier
import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.reactivex.Single

@Module(
    subcomponents = [ImageLoaderSubcomponent::class]
)
class TelemetryModule {

    /**
     * SessionEntitlements arrives wrapped in Dagger's Lazy, so it is not created until get() is
     * called on it.
     */
    @Provides
    fun provideCourierRoot(
        telx: Telx,
        application: Application,
        deviceInfo: DeviceInfo,
        connectivityService: ConnectivityService,
        powerService: PowerService,
        baseUserEntitlementManager: UserEntitlementManager,
        darkModeService: DarkModeService,
        entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
    ): Courier {
        return createRootCourier(
            telx = telx,
            application = application,
            deviceInfo = deviceInfo,
            connectivityService = connectivityService,
            powerService = powerService,
            baseUserEntitlementManager = baseUserEntitlementManager,
            darkModeService = darkModeService,
            entitlementsRepositoryLazy = entitlementsRepositoryLazy,
        )
    }

    // Every event is given the same kill switch, whatever the event or context chain
    @Provides
    fun provideTelx(
        telxKill: Single<Boolean>,
    ) = Telx { _, _ -> telxKill }

    /**
     * Both managers are properties of whichever Telx Dagger supplies to the call.
     */
    @Provides
    fun provideAdapterManager(telx: Telx): AdapterManager = telx.adapterManager

    @Provides
    fun provideReceiverManager(telx: Telx): ReceiverManager = telx.receiverManager

    @Provides
    fun provideBreadcrumber(breadCrumber: BreadCrumber): BreadCrumber = breadCrumber
}
