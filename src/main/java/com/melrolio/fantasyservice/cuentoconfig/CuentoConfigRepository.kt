package com.melrolio.fantasyservice.cuentoconfig

import com.evtetec.helper.app.StringHelper
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.mediaplayer.R
import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse

import io.reactivex.Single

/**
 * The app's cuento config: the repository that fetches and caches the whole response, and the
 * parts of it that callers read, such as its age verification section.
 */
class CuentoConfigRepository(
  val configRepository: ConfigRepository<CuentoConfigResponse>,
  val stringHelper: StringHelper
) {
  /**
   * The whole config, from the cache while it is valid and fetched otherwise.
   */
  fun fetchConfig(): Single<CuentoConfigResponse> = configRepository.data()

  // Fetch the age verification config from the config repository
  fun fetchAgeVerificationConfig(): Single<AgeVerificationConfig> =
    configRepository.data()
      // Map the response to the AgeVerificationConfig model
      .map { configResponse -> configResponse.ageVerification }

  /**
   * The video playlist API base URL for the config's playlist version: only version 1 selects the
   * v1 base URL; every other value selects v4.
   */
  fun getServiceUrl(config: CuentoConfigResponse): Single<String> =
    if (config.videoPlaylistVersion == 1) {
      Single.just(stringHelper.retrieve(R.string.base_url_espn_api_v1))
    } else {
      Single.just(stringHelper.retrieve(R.string.base_url_espn_api_v4))
    }
}
