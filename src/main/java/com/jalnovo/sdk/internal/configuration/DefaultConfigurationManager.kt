/*
 * Keeps one configuration in memory and decides when it must be refetched from the bootstrap
 * endpoint. The first load is read from storage. A remote fetch runs while needsRemoteFetch is
 * still set or once the time-to-live of the last fetch has run out. Concurrent getConfiguration
 * callers share one Deferred, which calls internalGetConfiguration under internalMutex and then
 * getConfigurationBlocking under blockingMutex. A successful fetch updates memory, the fetch time
 * and storage, and publishes errorCases. A failed fetch falls back to the in-memory configuration,
 * then to the stored one, and rethrows only when neither exists.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.ktx.ThreadGuard
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.trace.suspendTraceSectionWithLog
import com.jalnovo.sdk.internal.trace.traceSectionWithLog
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceLabel
import com.jalnovo.sdk.trace.TraceTag
import io.reactivex.subjects.PublishSubject
import java.util.ServiceConfigurationError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DefaultConfigurationManager @Inject constructor(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val embeddedConfiguration: EmbeddedConfiguration,
    private val storage: Storage,
    private val threadGuard: ThreadGuard,
    private val currentTimeSource: CurrentTimeSource,
    private val exceptionsUpdateNotifier: PublishSubject<List<ServiceExceptionCaseMatch>>,
    private val configConverter: Converter,
    private val sdkTracer: SdkTracer,
    private val dispatcher: CoroutineDispatcher,
    val edgeSdk: EdgeSdk,
) : ConfigurationManager {

    /**
     * Stays null until storage or a fetch supplies a value; getLocalConfiguration reads it with no
     * lock.
     */
    internal var configuration: Configuration? = null

    /**
     * Holds the load that is running or last ran; getConfiguration replaces it only when it is
     * uninitialized or completed.
     */
    internal lateinit var deferredConfig: Deferred<Configuration>

    /**
     * Null means no fetch time has been recorded yet, so isCurrent returns false.
     */
    private var lastFetchTimeSeconds: Long? = null
    /**
     * Starts as true, so the first validity check forces a remote fetch even when storage already
     * holds a configuration.
     */
    private var needsRemoteFetch: Boolean = true

    internal val blockingMutex = Mutex()
    internal var internalMutex = Mutex()
        private set

    override fun getLocalConfiguration(): Configuration? {
        return configuration
    }

    internal fun fetchConfigurationBlocking(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration {
        val tempConfig = Configuration()
        val endpoint = embeddedConfiguration.getBootstrapEndpoint(bootstrapConfiguration)
        // Asks for a fresh response rather than a cached one.
        endpoint.headers.add("cache-control", "no-cache")

        return sdkTracer.traceSectionWithLog(transaction, TraceLabel(TraceTag.Configuration, "get remote configuration")) {
            try {
                // ConfigurationResponseHandler is placed ahead of the default response and
                // service-error handlers.
                val requestHandlers = listOf(ConfigurationResponseHandler(transaction)) +
                    edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
                val request = SdkRequest(endpoint, emptyList(), emptyList(), requestHandlers, null)
                val result = runBlocking {
                    edgeSdk.executeRequest(request)
                }
                val resultConfiguration = if (result.isSuccess) {
                    val response = result.getOrThrow()
                    val obj = response.responseData.use {
                        configConverter.deserialize<Configuration?>(it, Configuration::class.java)
                    }
                    // A null result becomes an IllegalStateException, which the catch below treats
                    // like any other failure.
                    checkNotNull(obj) { "Configuration has not been deserialized for unknown reason" }
                } else
                    result.exceptionOrNull()?.let { exception ->
                        throw if (exception is EdgeError) {
                            ServiceException.create(
                                exception.statusCode,
                                transaction.id,
                                exception.serviceErrorResponse?.errors.orEmpty()
                            )
                        } else {
                            exception
                        }
                    } ?: throw IllegalStateException("Failed to fetch configuration for unknown reason")

                if (dustLoggingAllowed)
                    transaction.logDust(CONFIGURATION_FETCH, "urn:fentatia:dust:bamsdk:event:sdk", logLevel = LogLevel.INFO)

                // A result equal to a freshly built Configuration() counts as empty and goes to
                // the fallback path.
                check(resultConfiguration != tempConfig) { throw ServiceConfigurationError("Empty configuration fetched") }

                this.configuration = resultConfiguration
                this.lastFetchTimeSeconds = currentTimeSource.seconds()

                // Memory and the fetch time are updated before storage, so a storage failure still
                // leaves them set but sends control to the catch block.
                storage.saveConfiguration(resultConfiguration, configConverter)

                exceptionsUpdateNotifier.onNext(resultConfiguration.errorCases)
                this.needsRemoteFetch = false

                resultConfiguration
            } catch (e: Throwable) {
                if (dustLoggingAllowed)
                    transaction.logDust(CONFIGURATION_FETCH, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("error" to e), LogLevel.ERROR)
                // Fall back to the in-memory configuration, then to the stored one
                val config = configuration
                // The in-memory fallback also restarts the time-to-live window, so no remote retry
                // happens until it runs out again.
                if (config != null && config != tempConfig) {
                    lastFetchTimeSeconds = currentTimeSource.seconds()
                    needsRemoteFetch = false
                    config
                } else {
                    // The stored fallback does not set configuration, lastFetchTimeSeconds or
                    // needsRemoteFetch, so the next validity check tries a remote fetch again.
                    requireNotNull(storage.getConfiguration(transaction, configConverter)) {
                        throw e
                    }
                }
            }
        }
    }

    private fun Configuration.isCurrent(): Boolean {
        // Defaults to 3600 seconds. Example: after a fetch at 1000, the configuration is current
        // at 4599 (3599 < 3600) but not at 4600.
        val ttl = sessionConfigurationExtras?.ttlSeconds ?: 60 * 60
        return lastFetchTimeSeconds?.let { lastFetchTimeSeconds ->
            currentTimeSource.seconds() - lastFetchTimeSeconds < ttl
        } ?: false
    }

    override suspend fun getConfiguration(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration = sdkTracer.suspendTraceSectionWithLog(
        transaction,
        TraceLabel(
            TraceTag.Configuration,
            "getConfiguration(cached config available: ${this.configuration != null})"
        )
    ) {
        withContext(dispatcher) {
            // Reuse the pending request while it is still running
            val pending = synchronized(this@DefaultConfigurationManager) {
                // Concurrent callers await the same load and share the first caller's transaction
                // and dustLoggingAllowed. A failed Deferred is also completed, so the next call
                // starts a new load.
                if (!this@DefaultConfigurationManager::deferredConfig.isInitialized || deferredConfig.isCompleted) {
                    // The scope is not tied to the caller, so cancelling one awaiting caller does
                    // not cancel the shared load.
                    deferredConfig = CoroutineScope(dispatcher).async {
                        internalGetConfiguration(transaction, dustLoggingAllowed)
                    }
                }
                deferredConfig
            }
            pending.await()
        }
    }

    internal suspend fun internalGetConfiguration(
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean
    ): Configuration {
        return internalMutex.withLock {
            getConfigurationBlocking(transaction, dustLoggingAllowed)
        }
    }

    override fun getConfigurationBlocking(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration = threadGuard.withMainThreadGuard {
        runBlocking {
            blockingMutex.withLock {
                // Storage is read only while nothing is in memory, and any stored errorCases are
                // published immediately.
                if (configuration == null) {
                    configuration = storage.getConfiguration(transaction, configConverter, dustLoggingAllowed)
                        ?.apply {
                            exceptionsUpdateNotifier.onNext(errorCases)
                        }
                }
                // A valid configuration is never null here, because isConfigurationValid returns
                // false when configuration is null.
                if (isConfigurationValid()) this@DefaultConfigurationManager.configuration!! else fetchConfigurationBlocking(transaction, dustLoggingAllowed)
            }
        }
    }

    internal fun isConfigurationValid(): Boolean {
        // Valid only once a fetch or in-memory fallback has cleared needsRemoteFetch and the fetch
        // time is within the time-to-live.
        return if (needsRemoteFetch) {
            false
        } else {
            configuration?.isCurrent() ?: false
        }
    }
}
