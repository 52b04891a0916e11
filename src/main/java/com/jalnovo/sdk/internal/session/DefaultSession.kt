package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginInitializationException
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.SessionState
import com.jalnovo.sdk.sockets.SocketApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * The SDK's [Session] over its parts: the session info and token come from the session updater and
 * the token provider, each call under a new transaction; the SDK members are the ones it is built
 * with; extensions and plugin APIs are looked up in the plugin registry, which the plugins that it
 * initializes receive.
 */
class DefaultSession(
    private val registry: PluginRegistry,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val accessTokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val sessionStates: Observable<SessionState>,
    override val userAgent: String,
    override val socketApi: SocketApi,
    override val edgeSdk: EdgeSdk,
    override val errorApi: ErrorApi,
    override val eventsSdk: EventsSdk,
    override val eventEdgeApi: EventEdgeApi?,
    override val mediaApi: MediaApi
) : Session {

    /**
     * The session stored locally; without one, the services are asked for the session of the
     * current access token, and the answer is stored. Both lookups may block (the token needs the
     * configuration), so they run on the io scheduler, whichever thread subscribes.
     */
    override val session: Single<SessionInfo>
        get() = Single.defer {
            val transaction = transactionProvider.get()
            sessionInfoUpdater.getLocalSession().switchIfEmpty(
                accessTokenProvider.getAccessToken(transaction).flatMap { accessToken ->
                    sessionInfoUpdater.updateLocalSession(transaction, accessToken)
                }
            )
        }.subscribeOn(Schedulers.io())

    override val sessionToken: Single<String>
        get() = Single.defer { accessTokenProvider.getAccessToken(transactionProvider.get()) }.subscribeOn(Schedulers.io())

    override fun watchSessionState(): Observable<SessionState> = sessionStates

    /**
     * Forgets the stored session, then resets the access context.
     */
    override fun reset(): Completable = Completable.defer {
        val transaction = transactionProvider.get()
        sessionInfoUpdater.clear()
        accessContextUpdater.reset(transaction).ignoreElement()
    }.subscribeOn(Schedulers.io())

    override fun <EXTENSION : Extension> getExtension(extension: Class<EXTENSION>): EXTENSION? =
        if (registry.hasExtension(extension)) registry.getExtension(extension) else null

    override fun <PLUGIN_API : PluginApi> getPluginApi(api: Class<PLUGIN_API>): PLUGIN_API? =
        registry.getPluginApi(api)

    override fun <PLUGIN : Plugin> initializePlugin(plugin: Class<PLUGIN>) {
        initializePlugin(plugin, null)
    }

    /**
     * Makes the plugin with its no-argument constructor, initializes it with the registry and
     * [extra], then tells it that it is ready.
     */
    fun initializePlugin(plugin: Class<out Plugin>, extra: PluginExtra?) {
        val instance = try {
            plugin.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw PluginInitializationException("Could not create ${plugin.name}", e)
        }
        instance.initialize(registry, extra)
        instance.onReady()
    }
}
