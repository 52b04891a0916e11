/*
 * Provides the bet sheet's configuration and dependency bundle as singletons. The url
 * configuration comes from two string resources, and the dependency object combines it with the
 * application and the app version.
 */
package com.solrotix.fantasy.injection.espnbet

import android.app.Application
import com.evtetec.espnbetsheet.injection.EspnBetApiConfiguration
import com.evtetec.espnbetsheet.injection.EspnBetDependencies
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.NestedInt
import com.solrotix.fantasy.lm.football.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EspnBetModule2 {

  /**
   * Configure the [EspnBetApiConfiguration] from the ESPN Bet config url resources
   */
  @Provides
  @Singleton
  fun provideEspnBetApiConfiguration(stringHelper: StringHelper): EspnBetApiConfiguration {
    // The arguments are positional: the base url resource goes first and the config url second, so
    // swapping them would swap the configuration's fields.
    return EspnBetApiConfiguration(
        stringHelper.retrieve(R.string.espnbet_config_base_url),
        stringHelper.retrieve(R.string.espnbet_config_url)
    )

  }


  /**
   * Configure the [EspnBetDependencies] for the espn bet sheet
   */
  @Provides
  @Singleton
  fun provideEspnBetDependencies(
    application: Application,
    appVersion: NestedInt,
    apiConfiguration: EspnBetApiConfiguration,
  ): EspnBetDependencies {
    return EspnBetDependencies(
        application,
        appVersion,
        apiConfiguration
    )
  }

}
