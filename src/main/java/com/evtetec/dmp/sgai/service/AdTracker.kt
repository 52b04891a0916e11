/*
 * Fires ad-tracking beacons. create builds an OkHttp client and a Retrofit instance used only for
 * beacon calls. The resulting tracker fills in the macros of each beacon URL, then issues a GET
 * through BeaconService. Calls are fire-and-forget: only failures are observed, and they are
 * logged and passed to beaconErrorConsumer with the network type and the final URL. The session ID
 * is fixed for each tracker, while the ad offset is supplied on each call.
 */
package com.evtetec.dmp.sgai.service

import android.annotation.SuppressLint

import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.netlog.calladapter.NetEventInfoCallAdapterFactory
import com.evtetec.dmp.sgai.netlog.event.NetEventListener
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.ServerRequest

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class AdTracker(
    private val beaconService: BeaconService,
    private val netTypeProvider: NetTypeProvider,
    private val playSessionID: String,
    private val beaconErrorConsumer: (ServerRequest, String) -> Unit
) {

    companion object {
        private fun initOkHttpClient(userAgent: String,
                                     pcsConfig: SgaiConfig): OkHttpClient {
            // Retry on connection failure is turned off, so a failed beacon shows up once as an
            // error and is not resent. Both timeouts are taken from the config in milliseconds.
            val builder = OkHttpClient.Builder()
                .addInterceptor(BeaconUAInterceptor(userAgent))
                .connectTimeout(
                    pcsConfig.beaconConnectionTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(
                    pcsConfig.beaconResponseTimeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .eventListener(NetEventListener())
            return builder.build()
        }

        // Beacon URLs are passed in full via @Url, so the base URL is only a placeholder.
        private fun initRetrofit(okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl("https://localhost")
                .addCallAdapterFactory(NetEventInfoCallAdapterFactory(Schedulers.io()))
                .client(okHttpClient)
                .build()

        private val Retrofit.beaconService: BeaconService
            get() = create(BeaconService::class.java)

        /**
         * If no consumer is passed, beacon errors are only logged.
         */
        internal fun create(netTypeProvider: NetTypeProvider,
                            isLive: Boolean,
                            userAgent: String,
                            playSessionID: String,
                            pcsConfig: SgaiConfig,
                            beaconErrorConsumer: (ServerRequest, String) -> Unit =
                                { _, _ -> }): AdTracker {
            val okHttpClient = initOkHttpClient(userAgent, pcsConfig)
            val retrofit = initRetrofit(okHttpClient)
            return AdTracker(
                retrofit.beaconService,
                netTypeProvider,
                playSessionID,
                beaconErrorConsumer
            )
        }
    }
    /**
     * The lazy quantifier matches each brace token separately, so "{a}x{b}" gives two matches
     * rather than one match spanning both.
     */
    private val macroPattern = """\{.*?\}""".toRegex()

    @SuppressLint("CheckResult")
    fun replaceMacroAndFireBeaconEvent(url: String, adOffsetMS: Long) {
        val beaconUrl = replaceMacroForUrl(url, adOffsetMS)
        AdsLogger.d { "Fire beacon = $beaconUrl" }
        // The subscription's Disposable is not kept, and success is not handled. Inside onError,
        // `this` is the InfoCompletable from apply, so its info() describes the failed request.
        beaconService.fireBeacon(beaconUrl).apply {
            subscribeBy(
                onError = {
                    AdsLogger.e(it) { "beacon error" }
                    beaconErrorConsumer.invoke(
                        this.info().toServerRequest(netTypeProvider.netType, it), beaconUrl)
                }
            )
        }
    }

    fun replaceMacroForUrl(originalUrl: String, adOffsetMS: Long): String =
        macroPattern.replace(originalUrl) {
            // Strips the braces, so "{ad-offset-ms}" becomes the key "ad-offset-ms".
            val key = it.value.substring(1, it.value.length - 1)
            val value = when(key) {
                "playback-session-id" -> playSessionID
                "ad-offset-ms" -> adOffsetMS.toString()
                else -> {
                    AdsLogger.e { "unsupported macro: $key" }
                    ""
                }
            }
            // Only the substituted value is URL-encoded; the rest of the URL stays as given. For
            // example, offset 1500 yields "1500". An unsupported macro is logged and disappears
            // from the URL.
            URLEncoder.encode(value, Charsets.UTF_8.name())
        }

    /**
     * Each URL is fired independently with the same offset, and an empty list fires nothing.
     */
    fun trackBeaconEvent(urls: List<String>, offsetMs: Long) {
        urls.forEach {
            replaceMacroAndFireBeaconEvent(it, offsetMs)
        }
    }
}
