/*
 * Assembles the bet sheet dependencies through EspnBetModule2 from the application, the NestedInt
 * app version and the API configuration.
 */
package com.solrotix.fantasy.injection.espnbet

import android.app.Application
import com.evtetec.espnbetsheet.injection.EspnBetApiConfiguration
import com.evtetec.espnbetsheet.injection.EspnBetDependencies
import com.evtetec.model.core.NestedInt
import dagger.internal.Factory
import dagger.internal.Provider

class EspnBetDependenciesFactory(
  private val module: EspnBetModule2,
  private val applicationProvider: Provider<Application>,
  private val appVersionProvider: Provider<NestedInt>,
  private val espnBetApiConfigurationProvider: Provider<EspnBetApiConfiguration>
) : Factory<EspnBetDependencies> {
  override fun get(): EspnBetDependencies {
    // All three providers are queried on every get(), and the module returns a new
    // EspnBetDependencies each time.
    return module.provideEspnBetDependencies(applicationProvider.get(), appVersionProvider.get(),
        espnBetApiConfigurationProvider.get())
  }
}
