/*
 * Builds the Retrofit client for PrimetimeConcurrencyService and derives its Basic authorization
 * header.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm

import com.solrotix.watchespn.sdk.concurrencymonitor.net.NullOnEmptyConverterFactory
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import okhttp3.OkHttpClient
import okio.ByteString.Companion.encode
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/**
 * NullOnEmptyConverterFactory is added before Moshi so empty bodies become null before Moshi
 * parses anything.
 */
fun createPrimetimeConcurrencyService(okHttpClient: OkHttpClient, moshi: Moshi, baseUrl: String) =
    Retrofit.Builder().client(okHttpClient)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()
        .create<PrimetimeConcurrencyService>()

/**
 * Uses the application id as user name with an empty password, Base64-encoding "id:"; a null id
 * encodes just the colon.
 */
fun PrimetimeConcurrencyService.createHeaderAuth(applicationId: String?): String =
    (applicationId ?: "").let {
        "Basic ${(it + ":").encode(Charset.defaultCharset()).base64()}"
    }
