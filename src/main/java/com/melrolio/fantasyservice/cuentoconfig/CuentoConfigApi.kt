package com.melrolio.fantasyservice.cuentoconfig

import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Takes absolute URLs, so one Retrofit instance can fetch config from any host.
 */
interface CuentoConfigApi {
  /**
   * Fetches configuration data from the given endpoint.
   *
   * @param url The full URL to the configuration endpoint. This is not a path relative to the Retrofit baseUrl, but a complete URL string.
   * @return A [Single] that will emit the [CuentoConfigResponse] upon successful subscription.
   */
  @GET
  fun config(@Url url: String): Single<CuentoConfigResponse>
}
