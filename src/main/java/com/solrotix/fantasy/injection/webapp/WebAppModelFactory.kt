/*
 * Builds the FantasyAnalyticsRepository through the Factory interface from twelve providers. They
 * cover the application, notification, entitlement, device, identity, dark-mode, advertising-id,
 * connectivity, telemetry-builder and cohort services. get() resolves all providers in constructor
 * order and passes their values to the static provideFantasyAnalyticsRepository. That method
 * forwards them unchanged to WebAppCourierModule, which does the actual construction. The class
 * holds no state beyond the module and the providers.
 */
package com.solrotix.fantasy.injection.webapp

import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mydisney.OneIdService
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.webapp.FantasyAnalyticsRepository
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * As the Factory type argument shows, its single product is a FantasyAnalyticsRepository.
 */
class WebAppModelFactory(
  private val module: WebAppCourierModule,
  private val application: Provider<Application>,
  private val notificationHelper: Provider<NotificationHelper>,
  private val baseUserEntitlementManager: Provider<UserEntitlementManager>,
  private val entitlementsRepository: Provider<SessionEntitlements>,
  private val deviceInfo: Provider<DeviceInfo>,
  private val oneIdService: Provider<OneIdService>,
  private val darkModeService: Provider<DarkModeService>,
  private val advertisingIdService: Provider<AdvertisingIdService>,
  private val connectivityService: Provider<ConnectivityService>,
  private val cincoTelxBuilder: Provider<CincoTelxBuilder>,
  private val sessionTelxBuilder: Provider<SessionTelxBuilder>,
  private val cohortsRepository: Provider<CohortsRepository>
) : Factory<FantasyAnalyticsRepository> {
  /**
   * Calls get() on every provider on each invocation, so any reuse of instances depends on how
   * those providers are scoped.
   */
  override fun get(): FantasyAnalyticsRepository =
      provideFantasyAnalyticsRepository(module, application.get(), notificationHelper.get(), baseUserEntitlementManager.get(), entitlementsRepository.get(), deviceInfo.get(), oneIdService.get(), darkModeService.get(), advertisingIdService.get(), connectivityService.get(), cincoTelxBuilder.get(), sessionTelxBuilder.get(), cohortsRepository.get())

  companion object {
    // Static so that callers holding already-resolved values can build the repository without
    // providers. It only drops the module from the argument list and delegates to it.
    @JvmStatic
    fun provideFantasyAnalyticsRepository(module: WebAppCourierModule, application: Application,
        notificationHelper: NotificationHelper, baseUserEntitlementManager:
        UserEntitlementManager, entitlementsRepository: SessionEntitlements, deviceInfo:
        DeviceInfo, oneIdService: OneIdService, darkModeService: DarkModeService,
        advertisingIdService: AdvertisingIdService, connectivityService: ConnectivityService,
        cincoTelxBuilder: CincoTelxBuilder, sessionTelxBuilder: SessionTelxBuilder,
        cohortsRepository: CohortsRepository): FantasyAnalyticsRepository =
        module.provideFantasyAnalyticsRepository(application, notificationHelper,
          baseUserEntitlementManager, entitlementsRepository, deviceInfo, oneIdService,
        darkModeService, advertisingIdService, connectivityService, cincoTelxBuilder,
        sessionTelxBuilder, cohortsRepository)
  }
}
