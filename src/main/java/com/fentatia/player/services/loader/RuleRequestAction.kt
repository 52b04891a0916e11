/*
 * Fetches the rule list through Retrofit and RxJava from the dev or prod path. It sends that
 * environment's stored ETag as If-None-Match, then stores the ETag header from each reply.
 */
package com.fentatia.player.services.loader

import android.content.Context
import dagger.Lazy
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RuleRequestAction(
    private val context: Context,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val preferences: AppServicePreferences
) {

    internal fun downloadRuleListFromUrl(useDevEnvironment: Boolean):
        Observable<List<Map<String, Any?>>> =
        getRuleService()
            .rulesResponse(
                if (useDevEnvironment) DEV_ENV else PROD_ENV,
                preferences.configETag(useDevEnvironment)
            )
            .map { response ->
                preferences.storeConfigETag(
                    useDevEnvironment,
                    response.headers().get(ETAG)
                )
                // A reply with no body, such as a non-2xx not-modified reply, becomes an empty
                // list. Its ETag header is still stored first.
                response.body() ?: emptyList()
            }

    /**
     * A new Retrofit instance is built on every call. The OkHttpClient is obtained from the Lazy
     * only here.
     */
    fun getRuleService(): RulesService =
        Retrofit.Builder()
            .client(okHttpClient.get())
            .baseUrl("https://appconfigs.example/btmp/")
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RulesService::class.java)

    companion object {
        const val DEV_ENV = "dev"
        const val PROD_ENV = "prod"
        const val ETAG = "etag"
    }
}
