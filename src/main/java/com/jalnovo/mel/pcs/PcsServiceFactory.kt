/*
 * Builds the PCS Retrofit service from three parts: an OkHttp client that carries PcsFetcher's
 * logging interceptor, a default Moshi instance for JSON conversion, and an RxJava2 call adapter.
 * Because the object implements () -> PcsApi, it can be passed straight to lazy() in PcsFetcher.
 */
package com.jalnovo.mel.pcs

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object PcsServiceFactory : () -> PcsApi {
    /**
     * Each call builds a new client and proxy, but PcsFetcher's lazy delegate runs it only once.
     */
    override fun invoke(): PcsApi {
        val httpClient =
            OkHttpClient.Builder().let {
                it.c(10000, TimeUnit.MILLISECONDS)
                it.f = false
                it.a(PcsFetcher.PcsLoggingInterceptor())
                it.build()
            }
        val moshi =
            Moshi.Builder().let {
                it.build()
            }
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://localhost") // placeholder base URL
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.c))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(httpClient)
        return retrofit.build().create(PcsApi::class.java)
    }
}
