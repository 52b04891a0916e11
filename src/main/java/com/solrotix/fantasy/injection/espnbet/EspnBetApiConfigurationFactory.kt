/*
 * Builds the bet API configuration through EspnBetModule2, resolving the StringHelper on each
 * get() so the module can read the two configuration url resources.
 */
package com.solrotix.fantasy.injection.espnbet

import com.evtetec.espnbetsheet.injection.EspnBetApiConfiguration
import com.evtetec.helper.app.StringHelper
import dagger.internal.Factory
import dagger.internal.Provider

class EspnBetApiConfigurationFactory(
  private val module: EspnBetModule2,
  private val stringHelperProvider: Provider<StringHelper>
) : Factory<EspnBetApiConfiguration> {
  override fun get(): EspnBetApiConfiguration {
    return module.provideEspnBetApiConfiguration(stringHelperProvider.get())
  }
}
