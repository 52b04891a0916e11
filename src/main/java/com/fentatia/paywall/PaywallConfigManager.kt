/*
 * Fetches paywall config text by URL with OkHttp and caches it per URL in configs. A URL already
 * cached is answered at once. Otherwise a cold Observable runs the blocking request on the IO
 * scheduler each time it is subscribed, stores the body, and then either emits it and completes or
 * signals an error when the body is null or empty.
 */
package com.fentatia.paywall

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

@Instrumented
internal class PaywallConfigManager {

    private val okHttpClient = OkHttpClient()
    val configs: MutableMap<String, String?> = mutableMapOf()

    @Throws(IOException::class)
    private fun loadConfigJson(url: String): String? {
        val request = OkHttp3Instrumentation.build(Request.Builder()
                .url(url))
        // execute blocks the calling thread; an IOException thrown from it inside subscribe
        // reaches the subscriber as onError.
        return OkHttp3Instrumentation.newCall(okHttpClient, request).execute().body?.string()
    }

    fun loadConfig(paywallContextUrl: String): Observable<String> {
        if (configs.keys.contains(paywallContextUrl))
            return Observable.just(configs[paywallContextUrl])
        else {
            return Observable.create(ConfigObservableOnSubscribe(paywallContextUrl))
                    .subscribeOn(Schedulers.io())
        }
    }

    internal inner class ConfigObservableOnSubscribe(private val url: String) : ObservableOnSubscribe<String> {
        override fun subscribe(e: ObservableEmitter<String>) {
            configs[url] = loadConfigJson(url)

            if (configs[url].isNullOrEmpty()) {
                val error: Throwable = NullPointerException("Paywall Config is null for url: $url")
                // tryOnError returns false once the subscriber is disposed, and the error then
                // goes to the global RxJava handler.
                if (!e.tryOnError(error)) {
                    RxJavaPlugins.onError(error)
                }
            } else {
                e.onNext(configs[url]!!)
                e.onComplete()
            }
        }
    }
}
