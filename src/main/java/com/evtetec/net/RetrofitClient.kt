package com.evtetec.net

import android.app.Application
import android.content.res.AssetManager

import com.evtetec.ConnectivityService
import com.evtetec.model.core.QueryParameter
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * RetrofitClient responsible for configuring and building instances of [Retrofit] to provide
 * connections to remote RESTful APIs.  Uses the Builder pattern.
 *
 * @property okHttpClient The underlying HTTP client used for raw HTTP requests.
 */
class RetrofitClient(
    retrofitBuilder: Retrofit.Builder,
    clientBuilder: OkHttpClient.Builder,
    val cookieManager: CookieManager? = null
) {

    /**
     * Lets Builder.build hand over its configured builders and the cookie manager set by cookieJar
     * in one step.
     */
    private constructor(builder: Builder) : this(
        builder.retrofitBuilder,
        builder.clientBuilder,
        builder.cookieManager
    )

    /**
     * The underlying HTTP client used for raw HTTP requests.
     */
    val okHttpClient = clientBuilder.build()

    /**
     * The client is attached only here, at build time, so every service created from this Retrofit
     * instance shares one connection pool, cache and interceptor chain.
     */
    internal val retrofit = retrofitBuilder.apply {
        client(okHttpClient)
    }.build()

    /**
     * Returns the base URL for this client.
     *
     * @return the base URL
     */
    fun baseUrl() = retrofit.baseUrl()

    /**
     * Returns the authenticator of the underlying HTTP client.
     *
     * @return the authenticator
     */
    fun authenticator() = okHttpClient.authenticator

    /**
     * Returns the interceptors of the underlying HTTP client.
     *
     * @return the interceptors
     */
    fun interceptors() = okHttpClient.interceptors

    /**
     * Create an implementation of the API defined by the specified [clazz] interface.
     *
     * @param clazz
     *
     * @return The implementation.
     */
    fun <T : Any> create(clazz: KClass<T>): T = create(clazz.java)

    /**
     * Create an implementation of the API defined by the specified [clazz] interface.
     *
     * @param clazz
     *
     * @return The implementation.
     */
    fun <T : Any> create(clazz: Class<T>): T = retrofit.create(clazz)

    /**
     * Reified form of create, so callers can write create<Api>() instead of passing a class
     * literal.
     */
    inline fun <reified T : Any> create(): T = create(T::class)

    /**
     * `Builder` used for creating new instances of [RetrofitClient]
     *
     * @property clientBuilder The [OkHttpClient.Builder] used to configure the underlying HTTP client.
     * @property retrofitBuilder The [Retrofit.Builder] used to configure
     * the retrofit client.
     * @property computationScheduler The [Scheduler] used for computations.  Default is obtained
     * from [Schedulers.computation].
     */
    class Builder(
        internal val clientBuilder: OkHttpClient.Builder,
        internal val retrofitBuilder: Retrofit.Builder,
        private val computationScheduler: Scheduler = Schedulers.computation()
    ) {

        /**
         * Required 'secondary' constructor; passing the receiver [RetrofitClient] to augment.
         *
         * @param retrofitClient
         */
        constructor(retrofitClient: RetrofitClient) : this(retrofitClient.okHttpClient.newBuilder(), retrofitClient.retrofit.newBuilder()) {
            clientBuilder.connectTimeout(retrofitClient.okHttpClient.connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(retrofitClient.okHttpClient.readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        }

        /**
         * Required 'secondary' constructor; optional passing the [computationScheduler]
         *
         * @param computationScheduler
         */
        constructor(computationScheduler: Scheduler) : this(OkHttpClient.Builder(), Retrofit.Builder(), computationScheduler)

        /**
         * Default constructor with new HTTP client and Retrofit builders.
         */
        constructor() : this(OkHttpClient.Builder(), Retrofit.Builder())

        // Defaults run for every constructor, including the copy from an existing client. The copy
        // constructor then restores the connect and read timeouts of the existing client.
        init {
            clientBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            clientBuilder.readTimeout(DEFAULT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }


        // Trampoline runs work on the current thread. build passes this scheduler to the call
        // adapter unless scheduler() replaces it.
        private var scheduler: Scheduler = Schedulers.trampoline()
        internal var cookieManager: CookieManager? = null

        private var debugLoggingLevel = HttpLoggingInterceptor.Level.BODY

        // This is where the delegate is lazily initialised. It automatically inserts itself into
        // the interceptors list when it's first used.
        private val requestInterceptor: RequestInterceptor by lazy {
            // Created only on the first header or query-parameter call. Its position among the
            // interceptors therefore depends on the order of builder calls, and it is never added
            // when no such call is made.
            RequestInterceptor().also {
                clientBuilder.interceptors().add(it)
            }
        }

        // This always returns false, so the mock and logging branches that test it never run.
        internal val isDebugBuild: Boolean
            get() = false

        /**
         * Add an [Interceptor] for HTTP requests.
         */
        fun addInterceptor(interceptor: Interceptor) =
            apply { clientBuilder.addInterceptor(interceptor) }

        /**
         * Enable MockRequests
         */
        fun mockRequests(assetManager : AssetManager, responseMap : Map<String, String>) =
            apply {
                // The mock interceptor is added only when isDebugBuild is true.
                if (isDebugBuild) {
                    clientBuilder.apply {
                        addInterceptor(MockInterceptor(assetManager, responseMap))
                    }
                }
            }

        /**
         * Set the API base URL.
         */
        fun baseUrl(baseUrl: HttpUrl) = apply {
            retrofitBuilder.baseUrl(baseUrl)
        }

        /**
         * Set the API base URL string.
         */
        fun baseUrl(baseUrl: String) = apply {
            retrofitBuilder.baseUrl(baseUrl)
        }

        /**
         * The timeout until a connection is established.
         */
        fun connectTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.connectTimeout(timeout, unit)
        }


        /**
         * The timeout to read a response.
         */
        fun readTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.readTimeout(timeout, unit)
        }


        /**
         * The timeout for writing a request.
         */
        fun writeTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.writeTimeout(timeout, unit)
        }

        /**
         * Add a converter factory.
         */
        fun addConverterFactory(factory: Converter.Factory) = apply {
            retrofitBuilder.addConverterFactory(factory)
        }

        /**
         * Convenience method to add the Moshi converter
         */
        fun addMoshiConverterFactory(factory: JsonAdapter.Factory? = null) =
            apply {
                val moshiBuilder = Moshi.Builder()
                factory?.let { moshiBuilder.add(it) }
                addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            }

        /**
         * Add request headers supplied by [headers] for each request.
         */
        fun requestHeader(headers: RequestHeadersProvider) = apply {
            clientBuilder.interceptors().add(
                DynamicHeadersInterceptor(headers)
            )
        }

        /**
         * Add a request header that is applied to each request.
         */
        fun requestHeader(name: String, value: String) = apply {
            // This is a map, so a repeated name replaces the earlier value instead of adding a
            // second header.
            requestInterceptor.headers[name] = value
        }

        /**
         * Add a encoded request query parameter that is likely to change over the lifespan of
         * the application.  Expected to be already encoded.
         */
        fun requestEncodedQueryParameter(name: String, value: String) = apply {
            // These values are passed on as given, so callers must supply text that is already
            // encoded.
            requestInterceptor.encodedQueryParameters[name] = value
        }

        /**
         * Add a request query parameter that is likely to change over the lifespan of the
         * application.
         * Will be encoded by the [OkHttpClient].
         */
        fun requestQueryParameter(name: String, value: String) = apply {
            requestInterceptor.queryParameters[name] = value
        }

        // Uses first as the name and second as the value.
        fun requestQueryParameter(keyValuePair: Pair<String, String>) = apply {
            requestQueryParameter(keyValuePair.first, keyValuePair.second)
        }

        /**
         * Add the observable source of a set of query parameters to be applied to each http request.
         */
        fun requestQueryParameter(source: Observable<Set<QueryParameter>>) = apply {
            clientBuilder.interceptors().add(
                ObservableQueryParameterInterceptor(source, computationScheduler)
            )
        }

        // This removes all interceptors added so far, including the lazy request interceptor. A
        // later header or parameter call does not add that interceptor again because it has
        // already been initialised.
        fun clearInterceptors() = apply {
            clientBuilder.interceptors().clear()
        }

        /**
         * Set cookie jar
         */
        fun cookieJar() = apply {
            val manager = CookieManager()
            cookieManager = manager
            // The new CookieManager is kept in cookieManager so the built client can expose the
            // same cookie store it uses.
            clientBuilder.cookieJar(JavaNetCookieJar(manager))
        }

        /**
         * Set level of http debug logging.
         */
        fun debugLoggingLevel(loggingLevel: HttpLoggingInterceptor.Level) = apply {
            this.debugLoggingLevel = loggingLevel
        }

        /**
         * Construct an OkHttp [Cache] based on the supplied [application] or
         * if not supplied, uses the supplied path [cacheDirectoryName] relative to the JVM's current working directory.
         */
        fun cache(application: Application? = null, cacheDirectoryName: String, maxSize: Long = CACHE_MAX_SIZE) =
            apply {
                // With an application, the cache goes under the app cache directory. Without one,
                // the name is resolved against the working directory, and that directory is
                // created first.
                val cacheDir = application?.let {
                    File(it.cacheDir, cacheDirectoryName)
                } ?: File(cacheDirectoryName).also {
                    it.mkdirs()
                }
                clientBuilder.apply {
                    cache(Cache(
                        cacheDir,
                        maxSize
                    ))
                }
            }

        /**
         * Add an 'offline' (stale results for 3 days by default) [Interceptor] that is used
         * while there is no internet connection.
         */
        fun useCacheOffline(
            connectivityService: ConnectivityService,
            maxStale: Pair<Int, TimeUnit> = Pair(MAX_STALE_DAYS, TimeUnit.DAYS)
        ) = apply {
            clientBuilder.apply {
                addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // When the device is offline, the request is rewritten so that a cached
                        // response up to maxStale old (3 days by default) can be served. When
                        // online, the request passes through unchanged.
                        return if (!connectivityService.internetConnected())
                            chain.proceed(
                                OkHttp3Instrumentation.build(
                                    chain.request().newBuilder().apply {
                                        cacheControl(
                                            CacheControl.Builder()
                                                .onlyIfCached()
                                                .maxStale(maxStale.first, maxStale.second)
                                                .build()
                                        )
                                    }
                                )
                            )
                        else chain.proceed(
                            chain.request()
                        )
                    }
                })
            }
        }

        /**
         * Add token authentication using the supplied [networkTokenProvider].
         * [networkTokenProvider] is required; [retries] is optional. Default is 2 retries.
         */
        fun tokenAuthentication(retries: Int = 2, networkTokenProvider: NetworkTokenProvider) =
            apply {
                clientBuilder.apply {
                    addInterceptor(TokenInterceptor(networkTokenProvider))
                    // The interceptor and the authenticator share one provider. retries is passed
                    // to TokenAuthenticator and bounds how often it tries again.
                    authenticator(TokenAuthenticator(retries, networkTokenProvider))
                }
            }

        /**
         * Set the supplied [cache].
         */
        fun cache(cache: Cache) = apply {
            clientBuilder.cache(cache)
        }

        /**
         * Set the [scheduler] used by the call adapter.
         */
        fun scheduler(scheduler: Scheduler) = apply {
            this@Builder.scheduler = scheduler
        }

        /**
         * Create a new [RetrofitClient]
         *
         * @return the [RetrofitClient]
         */
        fun build(): RetrofitClient {

            // This runs on every build call. Building twice from the same builder registers a
            // second call adapter factory, and Retrofit uses the first one that matches.
            retrofitBuilder.callAdapterFactories().add(
                RxJava2CallAdapterFactory.createWithScheduler(
                    scheduler
                )
            )

            // Logging is added last so that it comes after the interceptors registered earlier.
            addHttpLoggingInterceptor()

            return RetrofitClient(this)
        }

        private fun addHttpLoggingInterceptor() {

            // Skipping when a logger is already present prevents a second one from being added,
            // which matters when a builder is copied from an existing client.
            if (isDebugBuild && clientBuilder.interceptors().none { it is HttpLoggingInterceptor }) {

                HttpLoggingInterceptor().run {
                    level = debugLoggingLevel

                    clientBuilder.addInterceptor(this)
                }
            }
        }
    }

    /**
     * Provides headers to be added to each request.
     */
    interface RequestHeadersProvider {
        /**
         * This is called for each request, so the returned headers may change over time.
         */
        fun headers(): Map<String, String>
    }

    /**
     * Create a new [Builder] that reuses this [RetrofitClient]'s internal properties as the basis
     * for a new builder; so original base url + properties are carried over.
     */
    fun newBuilder(): Builder = Builder(this)
}
