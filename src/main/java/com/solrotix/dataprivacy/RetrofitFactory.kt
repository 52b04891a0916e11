/*
 * Dagger factory that builds a new Retrofit instance on every get() call. It takes the
 * OkHttpClient and Moshi from their providers, uses Moshi as the JSON converter and sets a fixed
 * base URL.
 */
package com.solrotix.dataprivacy

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitFactory(
    private val module: DataPrivacyModule,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val moshiProvider: Provider<Moshi>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val okHttpClient = okHttpClientProvider.get()
        val moshi = moshiProvider.get()

        return Retrofit.Builder()
            .baseUrl("https://consent-api.lansano.com/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
