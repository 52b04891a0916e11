/*
 * Declares the remote calls for fetching ad pods and reporting program rollovers, and its
 * companion assembles the HTTP stack behind them. create builds an OkHttp client with connect and
 * read timeouts from SgaiConfig plus a NetEventListener, then a Moshi instance carrying
 * RawJsonAdapter. From these it builds a Retrofit proxy for AdService, and RemoteAdResolverImpl
 * receives that proxy.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.evtetec.dmp.sgai.netlog.calladapter.NetEventInfoCallAdapterFactory
import com.evtetec.dmp.sgai.netlog.event.NetEventListener
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.util.RawJsonAdapter
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 *  Responsible for executing remote calls for requesting ad pods
 *  and reporting program rollovers.
 */
interface RemoteAdResolver {
    fun requestPod(
        session: AdSession,
        duration: Long,
        sessionMidRollIndex: Int,
        midRollIndex: Int,
        availId: String
    ): InfoSingle<RemotePod>

    fun requestPod(
        session: AdSession,
        type: InterstitialType,
        midRollIndex: Int?,
        durationMs: Long?
    ): InfoSingle<RemotePod>

    fun reportProgramRollover(
        adSession: AdSession,
        endingAvailId: String,
        startingAvailId: String,
        sessionMidRollIndex: Int
    ): Single<String>

    companion object {
        fun create(isLive: Boolean, sgaiConfig: SgaiConfig): RemoteAdResolver {
            val okHttpClientBuilder = OkHttpClient.Builder().apply {
                // Both timeouts are given in milliseconds, so the SgaiConfig values are read as
                // milliseconds.
                connectTimeout(sgaiConfig.podResolveConnectionTimeoutMs, TimeUnit.MILLISECONDS)
                readTimeout(sgaiConfig.podResolveResponseTimeoutMs, TimeUnit.MILLISECONDS)
                // OkHttp does not retry a failed connection, so the failure reaches the caller as
                // an error.
                retryOnConnectionFailure(false)
                eventListener(NetEventListener())
            }

            val okHttpClient = okHttpClientBuilder.build()
            val moshi = Moshi.Builder().apply {
                // Adapters added here take precedence over Moshi's built-in ones for the types
                // they handle.
                add(RawJsonAdapter())
            }.build()
            val adService = Retrofit.Builder().apply {
                // Retrofit refuses to build without a base URL, and that URL must end in a slash.
                baseUrl("https://localhost/")
                // Call adapter factories let AdService methods declare return types beyond
                // Retrofit's default Call.
                addCallAdapterFactory(NetEventInfoCallAdapterFactory(Schedulers.io()))
                addConverterFactory(MoshiConverterFactory.create(moshi))
                client(okHttpClient)
            }
                .build().create(AdService::class.java)

            return RemoteAdResolverImpl(adService)
        }
    }
}
