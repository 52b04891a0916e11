/*
 * Posts minor-login notifications to the fan API through Retrofit. It derives its own OkHttp
 * client from the shared one and adds an auth interceptor built from the dependencies. It routes
 * session headers to that interceptor, so callers set the headers before a post.
 */
package com.evtetec.fantasygames.minorlogin

import io.reactivex.Completable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class MinorLoginFanClient(
    host: String,
    globalOkHttpClient: OkHttpClient,
    private val dependencies: FanClientDependencies,
) {
    private val authInterceptor =
        MinorLoginFanAuthInterceptor(
            deviceName = dependencies.deviceName,
            deviceType = dependencies.deviceType,
            personalizationSource = dependencies.personalizationSource,
        )

    /**
     * newBuilder leaves the shared client unchanged; only this client runs the auth interceptor.
     */
    private val client: OkHttpClient =
        globalOkHttpClient.newBuilder()
            .addInterceptor(authInterceptor)
            .build()

    /**
     * The scalars converter is registered first, so Retrofit tries it before Moshi; the request
     * body object falls through to Moshi.
     */
    private val endpoints: MinorLoginFanEndpoints =
        Retrofit.Builder()
            .client(client)
            .baseUrl(host)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(MinorLoginFanEndpoints::class.java)

    /**
     * Trigger server-side notification for minor login data.
     * POST /apis/v2/fans/{SWID}/notifications/minorLogin
     */
    fun postMinorLoginNotification(swid: String): Completable =
        endpoints.postMinorLogin(
            swid = swid,
            request = MinorLoginEmailRequestBody(appId = dependencies.fanApiAppId),
        )

    /**
     * Updates the session headers added by the auth interceptor.
     */
    fun updateSessionHeaders(headers: MinorLoginFanHeaders) {
        // These headers apply to every later request this client sends until they are replaced.
        authInterceptor.updateHeaders(headers)
    }
}
