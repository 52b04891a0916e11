package com.melrolio.fantasyservice.cuentoconfig

import com.evtetec.helper.app.StringHelper
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse

import io.reactivex.Single

/**
 * Narrows the full config response down to its age verification section.
 */
class CuentoConfigRepository(
  private val configRepository: ConfigRepository<CuentoConfigResponse>,
  private val stringHelper: StringHelper
) {
  // Fetch the age verification config from the config repository
  fun fetchAgeVerificationConfig(): Single<AgeVerificationConfig> =
    configRepository.data()
      // On subscription...
      .doOnSubscribe { crashHelper.log(stringHelper::ageGatingInfoStart.get()) }
      // ...and once the response is received
      .doOnSuccess { crashHelper.log(stringHelper::ageGatingInfoReceived.get()) }
      // Map the response to the AgeVerificationConfig model
      .map { configResponse -> configResponse.ageVerification }
}
