/*
 * Holds the configuration values: a default base URL and API version, plus URLs delivered as
 * Singles.
 */
package com.melrolio.fantasyservice.configuration

import io.reactivex.Single

data class ConfigurationRepository(
  val baseUrlEspnApi: String = "https://sportscenter.api.solrotix.com/apis/v1/",
  private val espnApiVersion: Int = 24,
  val videoPlaylistUrlEspnApi: Single<String>,
  val logoUploadsApi: Single<String>,
  val logoUploadsAnimatedGifsEnabled: Boolean,
  val widgetApi: String? = null
){
  /**
   * Prints the Singles themselves, not the URLs they emit, since building the string never
   * subscribes.
   */
  override fun toString():String {
    return "ConfigurationRepository(baseUrlEspnApi=$baseUrlEspnApi, espnApiVersion=$espnApiVersion, videoPlaylistUrlEspnApi=$videoPlaylistUrlEspnApi, logoUploadsApi=$logoUploadsApi, logoUploadsAnimatedGifsEnabled=$logoUploadsAnimatedGifsEnabled, widgetApi=$widgetApi)"
  }
}
