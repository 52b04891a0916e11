/*
 * Builds Retrofit instances for three base URLs taken from the configuration repository and holds
 * each in a cached Single. Every instance uses an OkHttp client derived from one shared client
 * with ConfigParamInterceptor, and adds its own VersionParamInterceptor after it.
 */
package com.melrolio.fantasyservice.configuration

import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.model.moshi.ModelAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ConfigurationClient (
  val configurationService: ConfigurationService,
  standardQueryParameters: StandardQueryParameters
) {
  private val httpClient = OkHttpClient.Builder()
    .addInterceptor(ConfigParamInterceptor(standardQueryParameters))
    .build()

  private val repository = configurationService.repository


  /**
   * Built eagerly while the client is constructed, so a malformed base URL makes toHttpUrl throw
   * from the constructor.
   */
  val espnApiRetrofit = Single.just(
    createRetrofit(repository.baseUrlEspnApi.toHttpUrl())
  ).cache()

  /**
   * Built on first subscription; cache then replays the same Retrofit, or the same error, to every
   * later subscriber.
   */
  val videoPlaylistApi = repository.videoPlaylistUrlEspnApi
    .map { videoPlaylistUrl -> createRetrofit(videoPlaylistUrl.toHttpUrl()) }
    .cache()

  val logoUploadsApi = repository.logoUploadsApi
    .map { logoUploadsApi ->
      createRetrofit(logoUploadsApi.toHttpUrl())
    }
    .cache()

  @Suppress("DEPRECATION")
  fun createRetrofit(baseUrl: HttpUrl) = Retrofit.Builder()
    .client(
      httpClient.newBuilder()
        .addInterceptor(VersionParamInterceptor())
        .build()
    )
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().apply {
      // Added before the Kotlin reflection factory, so Moshi asks it first for each type.
      add(ModelAdapterFactory())
      add(KotlinJsonAdapterFactory())
    }.build()))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
    .baseUrl(baseUrl)
    .build()

}
