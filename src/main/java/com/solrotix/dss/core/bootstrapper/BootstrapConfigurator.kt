/*
 * Builds one streaming SDK session by wiring its parts by hand. The Builder keeps its settings in
 * private fields with defaults: no HTTP logging, the production API key and configuration host,
 * and no event edge settings or reauthorization handler. build() reads these once to assemble
 * configuration, error handling, storage, tokens, the edge SDK, telemetry and the event edge, and
 * registers each shared part as an extension in one plugin registry. The dust buffer and the error
 * manager are lateinit and are captured by lambdas before they are assigned, so those lambdas must
 * not run until the later assignment has happened. The session is made last, a session API over it
 * is registered, and only then are the collected plugins initialized, in list order;
 * authenticationExpiredCallback has no default, so it must be set before build().
 */
package com.solrotix.dss.core.bootstrapper

import android.app.Application
import android.os.Build
import com.google.common.base.Optional
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer
import com.jalnovo.sdk.edge.DefaultLightEdgeSdkContainer
import com.jalnovo.sdk.eventedge.DefaultEventEdgeApi
import com.jalnovo.sdk.internal.android.sinks.DustLogSink
import com.jalnovo.sdk.internal.core.logging.BaseLoggerModule
import com.jalnovo.sdk.internal.events.DefaultEventsSdk
import com.jalnovo.sdk.internal.networking.GsonModule
import com.jalnovo.sdk.internal.plugin.DustEventBufferExtension
import com.jalnovo.sdk.internal.plugin.EventEdgeManagerExtension
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager
import com.jalnovo.sdk.internal.telemetry.TelemetryClientModule
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.configuration.DeviceType
import com.jalnovo.sdk.configuration.eventedge.EventEdgeClientSettings
import com.jalnovo.sdk.device.DeviceAttributes
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.jalnovo.sdk.error.DefaultErrorApi
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.account.GraphQlAccountExtension
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationConverterModule
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import com.jalnovo.sdk.internal.configuration.DefaultConfigurationManager
import com.jalnovo.sdk.internal.configuration.DefaultConfigurationProvider
import com.jalnovo.sdk.internal.configuration.DefaultRxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration
import com.jalnovo.sdk.internal.core.SharedPreferencesStorage
import com.jalnovo.sdk.internal.core.ktx.DefaultThreadGuard
import com.jalnovo.sdk.internal.edge.EdgeSdkModule
import com.jalnovo.sdk.internal.location.DefaultLocationResolver
import com.jalnovo.sdk.internal.location.LocationModule
import com.jalnovo.sdk.serverdate.ServerDateStorage
import com.jalnovo.sdk.logging.DefaultMonotonicTimestampProvider
import com.jalnovo.sdk.internal.token.GraphQlRefreshTokenExchangeProvider
import com.jalnovo.sdk.location.NullGeoProvider
import com.jalnovo.sdk.internal.device.DefaultDeviceManager
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManagerModule
import com.jalnovo.sdk.internal.graphql.DefaultGraphQlClient
import com.jalnovo.sdk.internal.graphql.DefaultGraphQlManagerBlocking
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.session.DefaultSessionInfoExtension
import com.jalnovo.sdk.internal.session.DefaultSessionInfoStorage
import com.jalnovo.sdk.internal.error.DefaultErrorManager
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.ConverterProviderExtension
import com.jalnovo.sdk.internal.plugin.DefaultPluginRegistry
import com.jalnovo.sdk.internal.plugin.OkHttpClientEdgeSdkProvider
import com.jalnovo.sdk.internal.plugin.RxConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.SdkInstanceIdExtension
import com.jalnovo.sdk.internal.plugin.SdkTracerExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.plugin.SessionUpdaterExtension
import com.jalnovo.sdk.internal.plugin.StorageExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.plugin.UserAgentProvider
import com.jalnovo.sdk.internal.service.DefaultServiceTransaction
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DefaultSession
import com.jalnovo.sdk.internal.session.DefaultSessionInfoUpdater
import com.jalnovo.sdk.internal.session.SessionStaticModule
import com.jalnovo.sdk.internal.telemetry.dust.BootstrapDustClientData
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater
import com.jalnovo.sdk.internal.token.DefaultAccessTokenProvider
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper
import com.jalnovo.sdk.internal.token.DefaultRefreshAccessContextHelper
import com.jalnovo.sdk.internal.token.DefaultRefreshActionPlanner
import com.jalnovo.sdk.internal.token.DefaultGraphQlTokenExchangeManager
import com.jalnovo.sdk.internal.token.DefaultTokenClient
import com.jalnovo.sdk.internal.media.DefaultMediaApi
import com.jalnovo.sdk.internal.media.DefaultOnlineMediaClient
import com.jalnovo.sdk.internal.media.PbsGenerator
import com.jalnovo.sdk.internal.media.adengine.DefaultAdvertisingIdProvider
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager
import com.jalnovo.sdk.internal.eventedge.DefaultConnectionUpgradeTimer
import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStorage
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeFilterCache
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeClient
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer
import com.jalnovo.sdk.internal.eventedge.EnvelopeBufferFactory
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.db.DBModule
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.internal.sockets.ConnectionUpgradeTimerModule
import com.jalnovo.sdk.internal.sockets.DefaultAndroidCryptoUtils
import com.jalnovo.sdk.internal.sockets.DefaultAuthenticationMessageComposer
import com.jalnovo.sdk.internal.sockets.DefaultEventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.DefaultMessageCrypto
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager
import com.jalnovo.sdk.internal.sockets.EdgeConverterModule
import com.jalnovo.sdk.internal.sockets.EdgeMessageValidator
import com.jalnovo.sdk.internal.sockets.MessageQueue
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.sockets.DefaultSocketApi
import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.trace.PassThroughSdkTracer
import com.solrotix.dss.authorization.AuthorizationEventHandler
import com.jalnovo.sdk.internal.configuration.CurrentTimeSource
import com.jalnovo.sdk.internal.plugin.RenewSessionTransformerExtension
import com.jalnovo.sdk.internal.plugin.SessionExchangerStoreExtension
import com.jalnovo.sdk.internal.session.DefaultRenewSessionTransformers
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry
import com.solrotix.billing.R
import com.solrotix.dss.authorization.EspnAnonymousAuthenticationRenewal
import com.solrotix.dss.core.session.DefaultEspnSessionApi
import com.solrotix.dss.core.session.EspnSessionApi
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Provider
import com.jalnovo.sdk.internal.media.DefaultStreamSampler
import com.jalnovo.sdk.internal.telemetry.StreamSampleTelemetryClient
import com.jalnovo.sdk.media.StreamSampleConverterModule
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Starts the app's streaming SDK session: [newBuilder] takes the session's settings (plugins, log
 * level, API and host environment, event edge settings, the expiry callback and the reauthorization
 * handler), and [Builder.build] makes the SDK session of them and hands it out as an
 * [EspnSessionApi].
 */
class BootstrapConfigurator(private val application: Application) {

    /**
     * Each call gives a fresh Builder with the defaults below, so settings, including the plugin
     * list, never carry over from one builder to another.
     */
    fun newBuilder(): Builder = Builder(application)

    /**
     * The settings of one session. Each setting takes effect at [build], so the order of the calls
     * does not matter.
     */
    class Builder(val application: Application) {

        /**
         * The plugins that the session initializes, in this order, once it is made.
         */
        val plugins: MutableList<PluginBootstrap> = mutableListOf()

        // These defaults hold unless the setters below change them: HTTP logging off (so debug is
        // false in build()), the production API key resource, and the RELEASE configuration host.
        private var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
        private var apiEnvironment: EspnApiEnvironment = EspnApiEnvironment.PROD
        private var hostEnvironment: DssHostEnvironment = DssHostEnvironment.PROD
        // Stays null unless eventEdgeSettings() is called; it is passed as is into the
        // BootstrapConfiguration, so a session built without it carries null event edge client
        // settings.
        private var eventEdgeSettings: EventEdgeClientSettings? = null
        // Has no default: build() reads it when making the renew-session transformers, so calling
        // build() before authenticationExpiredCallback() throws
        // UninitializedPropertyAccessException.
        private lateinit var authenticationExpiredCallback: AuthenticationExpiredCallback
        // Optional; when it is null, build() still makes and registers the reauthorization handler
        // registry, but with no handler in it.
        private var authorizationEventHandler: AuthorizationEventHandler? = null

        /**
         * How much of the SDK's HTTP traffic is logged; anything above NONE also turns the SDK's
         * debug logging on.
         */
        fun logLevel(level: HttpLoggingInterceptor.Level): Builder = apply { logLevel = level }

        /**
         * A plugin that takes no extra.
         */
        fun addPlugin(plugin: Class<out Plugin>): Builder = apply { plugins.add(PluginBootstrap(plugin)) }

        // Selects which API key string resource bootstrapConfiguration() sends as the client id
        // header value: the PROD one or the QA one.
        fun environmentConfig(environment: EspnApiEnvironment): Builder = apply { apiEnvironment = environment }

        // Read only when build() makes the BootstrapConfiguration; calling this again replaces the
        // earlier settings.
        fun eventEdgeSettings(settings: EventEdgeClientSettings): Builder = apply { eventEdgeSettings = settings }

        // Chooses the configuration host through hostName, and from that the configuration URL
        // resource in bootstrapEndpoint().
        fun configHostEnvironment(environment: DssHostEnvironment): Builder = apply { hostEnvironment = environment }

        /**
         * Asked how to get a new session when the SDK's authentication has expired.
         */
        fun authenticationExpiredCallback(callback: AuthenticationExpiredCallback): Builder =
            apply { authenticationExpiredCallback = callback }

        /**
         * Renews the session in the modes that the expiry callback chooses and the SDK has no
         * handler of its own for.
         */
        fun authorizationEventHandler(handler: AuthorizationEventHandler): Builder =
            apply { authorizationEventHandler = handler }

        /**
         * The configuration host that the SDK's remote configuration is read from.
         */
        private val hostName: ConfigurationHostName
            get() = when (hostEnvironment) {
                // PROD maps to the RELEASE host. The when has no else branch, so a new
                // DssHostEnvironment value would need its own branch here.
                DssHostEnvironment.PROD -> ConfigurationHostName.RELEASE
                DssHostEnvironment.DEV -> ConfigurationHostName.DEV
                DssHostEnvironment.STAGING -> ConfigurationHostName.STAGING
            }

        /**
         * Makes the SDK session over a new plugin registry, initializes [plugins] on it, and hands
         * it out as an [EspnSessionApi].
         */
        fun build(): EspnSessionApi {
            // There is one registry per build: every extension below is registered in it, the
            // session gets it, and the plugins are later initialized against that session.
            val registry = DefaultPluginRegistry()
            // Any level other than NONE, BASIC for example, counts as debug and sets
            // enableDebugLogging in the bootstrap configuration.
            val debug = logLevel != HttpLoggingInterceptor.Level.NONE
            // Computed once and handed to the logger, the dust data, the storage, the
            // configuration manager and the device and token parts, so they all see the same
            // random activity session id.
            val bootstrapConfiguration = bootstrapConfiguration(debug)
            // A random id made per build and shared by the transaction provider, the edge SDK and
            // its extension; two built sessions therefore get different ids.
            val sdkInstanceId = UUID.randomUUID().toString()
            // One OkHttp client backs the configuration edge SDK, every transaction, the main edge
            // SDK and the OkHttp extension; its single interceptor logs at the chosen level.
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
                .build()
            // Dust events logged on a transaction go to the dust buffer, which is made further down.
            lateinit var dustBuffer: EventBuffer
            // The sink's lambda reads dustBuffer only when a log is written, so dustBuffer has to
            // be assigned (at the DustEventBuffer step below) before anything logs to the dust
            // sink.
            val logger = BaseLoggerModule().logger(
                bootstrapConfiguration,
                Optional.of(LogSink.Collection(setOf(DustLogSink { dustBuffer })))
            )
            val dustData = BootstrapDustClientData(bootstrapConfiguration)
            // The IO dispatcher is passed to the configuration manager, the endpoint and header
            // providers, the session reference table, the HTTP envelope client and the events SDK.
            val dispatcher = Dispatchers.IO
            // One tracer instance is shared by the configuration manager, the device manager and
            // the tracer extension.
            val tracer = PassThroughSdkTracer()
            // The application and its version, then the device's own HTTP agent.
            val userAgent = "${bootstrapConfiguration.applicationName}/${bootstrapConfiguration.applicationVersion} " +
                System.getProperty("http.agent").orEmpty()

            // The configuration manager and the error manager are both given this one subject, so
            // they refer to the same stream of service exception matches.
            val exceptionsUpdateNotifier = PublishSubject.create<List<ServiceExceptionCaseMatch>>()
            // Declared before it can be built because the converters' lambda needs it; it is
            // assigned once the configuration provider exists, a few lines down.
            lateinit var errorManager: ErrorManager
            val converters = DefaultConverterProvider { errorManager }
            val storage = SharedPreferencesStorage(
                application, converters.moshiIdentityConverter, bootstrapConfiguration.clientIdHeaderValue
            )
            // This is a Provider, so each get() makes a new DefaultServiceTransaction over the
            // same client, converter, logger, dust data and instance id.
            val transactionProvider = Provider<ServiceTransaction> {
                DefaultServiceTransaction(client, converters.moshiIdentityConverter, logger, dustData, sdkInstanceId, null)
            }

            // The remote configuration is fetched before any token or configured endpoint exists,
            // so it is read through an edge SDK of its own, without token, endpoints or common
            // headers.
            val configurationManager = DefaultConfigurationManager(
                bootstrapConfiguration,
                EmbeddedConfiguration(bootstrapEndpoint()),
                storage,
                DefaultThreadGuard(),
                object : CurrentTimeSource {
                    // Whole seconds: the integer division drops the milliseconds, so 12,999 ms
                    // gives 12 s.
                    override fun seconds(): Long = System.currentTimeMillis() / 1000
                },
                exceptionsUpdateNotifier,
                ConfigurationConverterModule().provideConfigurationConverter(converters),
                tracer,
                dispatcher,
                EdgeSdkFactory(client).createEdgeSdk(null, null, null, null)
            )
            val configurationProvider = DefaultConfigurationProvider(bootstrapConfiguration, configurationManager)
            // Assigning errorManager here closes the loop: the converters were built with a lambda
            // for it, and the error manager needs the configuration provider that stands on the
            // configuration manager built with those converters.
            errorManager = DefaultErrorManager(configurationProvider, transactionProvider, exceptionsUpdateNotifier)

            // Wraps the same configuration provider for the Rx-based parts: location, telemetry,
            // the polling timer, the socket and the event edge.
            val rxConfigurationProvider = DefaultRxConfigurationProvider(configurationProvider)
            // The app gives no geo provider, so the location comes from the services alone.
            val locationResolver = DefaultLocationResolver(rxConfigurationProvider, NullGeoProvider)

            val sessionInfoStorage = DefaultSessionInfoStorage(storage)
            val graphQlManagerBlocking = DefaultGraphQlManagerBlocking(
                configurationProvider, DefaultGraphQlClient(converters.moshiIdentityConverter),
                locationResolver,
                LocationModule.locationSharingHeaderUpdater()
            )
            // The updater is given a DefaultExtensionInstanceProvider over the registry, which
            // only receives its extensions later in build().
            val sessionInfoUpdater = DefaultSessionInfoUpdater(
                graphQlManagerBlocking, sessionInfoStorage, ServerDateStorage(storage),
                DefaultExtensionInstanceProvider(registry), DefaultMonotonicTimestampProvider
            )
            // This state provider is shared by the device access context helper, the refresh
            // planner, the token exchanges, the socket client and the session's state stream.
            val sessionStateProvider = SessionStaticModule.sessionStateProvider(
                transactionProvider, storage, bootstrapConfiguration, sessionInfoUpdater, converters.moshiIdentityConverter
            )
            val graphQlDeviceManager =
                DefaultGraphQlDeviceManager(storage, graphQlManagerBlocking, bootstrapConfiguration, configurationProvider)
            val extensionHandler = GraphQlSDKExtensionHandler(storage, sessionInfoUpdater)
            // The device manager and the refresh token exchange provider share the GraphQL device
            // manager and the extension handler built above.
            val deviceManager = DefaultDeviceManager(
                bootstrapConfiguration, storage, graphQlDeviceManager, extensionHandler, tracer,
                DefaultGraphQlDeviceManagerModule.DeviceStateHolder()
            )
            val deviceAccessContextHelper = DefaultDeviceAccessContextHelper(deviceManager, sessionStateProvider, errorManager)
            val refreshTokenExchangeProvider = GraphQlRefreshTokenExchangeProvider(
                graphQlDeviceManager, bootstrapConfiguration, extensionHandler, sessionStateProvider
            )
            // The updater receives the refresh helper and the device helper directly, and both of
            // them read the same session state provider.
            val accessContextUpdater = DefaultAccessContextUpdater(
                DefaultRefreshAccessContextHelper(
                    configurationProvider, DefaultRefreshActionPlanner(sessionStateProvider),
                    refreshTokenExchangeProvider,
                    deviceAccessContextHelper, sessionStateProvider
                ),
                deviceAccessContextHelper,
                sessionStateProvider
            )
            // The edge SDK's token provider, the dust buffer, the extensions, the event edge and
            // the socket parts all reuse this one access token provider.
            val accessTokenProvider = DefaultAccessTokenProvider(accessContextUpdater)

            val edgeModule = EdgeSdkModule()
            // Unlike the configuration manager's edge SDK, this one has token, endpoint and
            // common-header providers, all built on the configuration provider and the
            // transactions.
            val edgeSdk = edgeModule.provideEdgeSdk(
                sdkInstanceId,
                edgeModule.provideTokenProvider(accessContextUpdater, accessTokenProvider, transactionProvider),
                edgeModule.provideEndpointProvider(configurationProvider, transactionProvider, dispatcher),
                edgeModule.provideCommonHeadersProvider(configurationProvider, transactionProvider, dispatcher),
                EdgeSdkFactory(client)
            )
            // Publishes the edge SDK to the light containers that the telemetry clients read it from.
            val edgeSdkContainer = DefaultEdgeSdkContainer(edgeSdk)
            // This assignment supplies the logger's dust sink lambda from above; the converter
            // lambda here reads errorManager, which is already set.
            dustBuffer = DustEventBuffer(
                transactionProvider,
                TelemetryClientModule().qoeTelemetryClient(converters, DefaultLightEdgeSdkContainer()),
                accessTokenProvider,
                GsonModule().dustEventConverter { errorManager }
            )

            // From here on, the shared parts are registered in the registry that the session and
            // its plugins are built on.
            registry.registerExtension(TransactionProviderExtension(transactionProvider))
            registry.registerExtension(ConfigurationProviderExtension(configurationProvider))
            registry.registerExtension(RxConfigurationProviderExtension(rxConfigurationProvider))
            registry.registerExtension(TelemetryManagerExtension(DefaultTelemetryManager(transactionProvider, rxConfigurationProvider)))
            registry.registerExtension(ConverterProviderExtension(converters))
            registry.registerExtension(SdkInstanceIdExtension(sdkInstanceId))
            registry.registerExtension(OkHttpClientEdgeSdkProvider(client))
            registry.registerExtension(StorageExtension(storage))
            registry.registerExtension(SessionUpdaterExtension(sessionInfoUpdater))
            // Kept in a variable because the event edge's session info provider below returns this
            // same instance.
            val sessionInfoExtension = DefaultSessionInfoExtension(sessionInfoUpdater, sessionInfoStorage, accessTokenProvider)
            registry.registerExtension(sessionInfoExtension)
            registry.registerExtension(SdkTracerExtension(tracer))
            registry.registerExtension(DefaultExtensionInstanceProvider(registry))
            registry.registerExtension(UserAgentProvider(userAgent))
            // The token parts are registered as they are, without a wrapper extension.
            registry.registerExtension(accessContextUpdater)
            registry.registerExtension(accessTokenProvider)
            // Registered only after dustBuffer has been assigned above.
            registry.registerExtension(DustEventBufferExtension(dustBuffer))
            // The account plugin logs accounts in through it.
            registry.registerExtension(
                GraphQlAccountExtension(
                    configurationProvider, accessTokenProvider, DefaultGraphQlTokenExchangeManager(graphQlManagerBlocking),
                    extensionHandler, sessionStateProvider
                )
            )
            // The app's handler renews the session in the mode that the expiry callback picks for
            // a signed-out user.
            val reauthorizationHandlers = ReauthorizationHandlerRegistry()
            // Skipped when no handler was set, which leaves the reauthorization registry empty.
            authorizationEventHandler?.let { reauthorizationHandlers.register(EspnAnonymousAuthenticationRenewal::class.java, it) }
            // The same registry instance goes to the exchanger store and to the renew-session
            // transformers, so both see any handler registered above.
            registry.registerExtension(SessionExchangerStoreExtension(reauthorizationHandlers))
            // These transformers are shared by the extension below and by both socket connection
            // handlers.
            val renewSessionTransformers =
                DefaultRenewSessionTransformers(accessContextUpdater, authenticationExpiredCallback, reauthorizationHandlers)
            registry.registerExtension(RenewSessionTransformerExtension(renewSessionTransformers))

            // The event edge: envelopes go over the socket, or over HTTP until the socket is up;
            // the sessions and envelopes that it has not finished with are kept in its database.
            val sessionInfoProvider = Provider<SessionInfoExtension> { sessionInfoExtension }
            // One database serves both the session reference table and the envelope storage.
            val eventEdgeDatabase = DBModule.provideSessionReferenceDB(application)
            val sessionReferenceTable = SessionReferenceTable(
                DBModule.provideSessionReferenceDao(eventEdgeDatabase), rxConfigurationProvider, dispatcher
            )
            // The filter cache, the edge converter and the socket connection helper all share this
            // one mappings instance.
            val internalUrnTypeMappings = InternalUrnTypeMappings()
            val eventFilterCache = DefaultEventEdgeFilterCache(internalUrnTypeMappings)
            val subjectUpdater = DefaultEventSubjectUpdater(sessionInfoProvider)
            // One transformer is shared by the envelope buffer factory and the socket manager.
            val statusTransformer = DefaultEnvelopeStatusTransformer()
            // The HTTP envelope manager and its buffer factory share this HTTP envelope client.
            val httpEnvelopeClient = DefaultHttpEnvelopeClient(
                converters, EdgeConverterModule().edgeConverter(converters, internalUrnTypeMappings),
                DefaultLightEdgeSdkContainer(), dispatcher
            )
            val httpEnvelopeManager = DefaultHttpEnvelopeManager(
                transactionProvider, httpEnvelopeClient, accessTokenProvider, eventFilterCache,
                DefaultHttpPollingTimer(rxConfigurationProvider, transactionProvider),
                EnvelopeBufferFactory(
                    rxConfigurationProvider, transactionProvider, httpEnvelopeClient, accessTokenProvider,
                    sessionReferenceTable, statusTransformer
                ),
                rxConfigurationProvider
            )
            // One crypto instance is shared by the socket client and the encrypted connection
            // handler.
            val messageCrypto = DefaultMessageCrypto(DefaultAndroidCryptoUtils())
            // The unencrypted connection handler and the socket manager share this composer.
            val authenticationMessageComposer = DefaultAuthenticationMessageComposer(
                transactionProvider, sessionInfoProvider, configurationProvider, accessTokenProvider
            )
            // The connection helper holds an encrypted and an unencrypted handler, and both are
            // built with the renew-session transformers.
            val socketClient = DefaultSocketClient(
                rxConfigurationProvider, accessTokenProvider, accessContextUpdater, transactionProvider,
                sessionStateProvider, MessageQueue(), EdgeMessageValidator(), messageCrypto,
                DefaultSocketConnectionHelper(
                    EncryptedSocketConnectionEventHandler(
                        bootstrapConfiguration, rxConfigurationProvider, accessTokenProvider, sessionInfoProvider,
                        converters, messageCrypto, renewSessionTransformers
                    ),
                    UnencryptedSocketConnectionEventHandler(
                        bootstrapConfiguration, rxConfigurationProvider, accessTokenProvider, sessionInfoProvider,
                        renewSessionTransformers, authenticationMessageComposer
                    ),
                    internalUrnTypeMappings
                )
            )
            // The event edge connection manager and the session's socket API both reuse this
            // socket manager.
            val socketManager = DefaultSocketManager(
                socketClient, transactionProvider, rxConfigurationProvider, subjectUpdater, eventFilterCache,
                sessionReferenceTable, MessageEmitter(), authenticationMessageComposer, statusTransformer,
                accessTokenProvider, sessionInfoProvider
            )
            // In build(), this is used only by the exchange-refresh-token processor of the event
            // edge manager.
            val tokenExchangeManager = DefaultTokenExchangeManager(
                DefaultTokenClient(configurationProvider, locationResolver, converters), bootstrapConfiguration,
                refreshTokenExchangeProvider, deviceAccessContextHelper, sessionStateProvider
            )
            // Joins the connection manager (socket, HTTP envelopes and upgrade timer) to the three
            // event processors, the reference table and the envelope storage, and also gets the
            // registry.
            val eventEdgeManager = DefaultEventEdgeManager(
                transactionProvider,
                DefaultEventEdgeConnectionManager(
                    rxConfigurationProvider, socketManager, httpEnvelopeManager, eventFilterCache, transactionProvider,
                    subjectUpdater, sessionInfoProvider, accessTokenProvider, sessionReferenceTable,
                    DefaultConnectionUpgradeTimer(
                        rxConfigurationProvider, transactionProvider, ConnectionUpgradeTimerModule.provideScheduler()
                    )
                ),
                TokenRefreshEventProcessor(accessContextUpdater, transactionProvider, sessionInfoExtension),
                ExchangeRefreshTokenEventProcessor(transactionProvider, accessTokenProvider, tokenExchangeManager),
                AgeVerificationEventProcessor(transactionProvider, DefaultExtensionInstanceProvider(registry)),
                sessionReferenceTable,
                DefaultEnvelopeStorage(DBModule.provideEnvelopeDao(eventEdgeDatabase)),
                rxConfigurationProvider,
                sessionInfoProvider,
                accessTokenProvider,
                sessionInfoUpdater,
                registry
            )
            // The plugins that use the event edge find its manager in the registry.
            registry.registerExtension(EventEdgeManagerExtension(eventEdgeManager))
            // This one instance serves both as the session's eventEdgeApi and inside the events
            // SDK.
            val eventEdgeApi = DefaultEventEdgeApi(eventEdgeManager, transactionProvider)

            // Made after every other extension is registered; DefaultSessionApi is the exception,
            // because it wraps this session.
            val session = DefaultSession(
                registry = registry,
                transactionProvider = transactionProvider,
                sessionInfoUpdater = sessionInfoUpdater,
                accessTokenProvider = accessTokenProvider,
                accessContextUpdater = accessContextUpdater,
                sessionStates = sessionStateProvider.watchInternalSessionState()
                    .map { it.toSessionState() }
                    .distinctUntilChanged(),
                userAgent = userAgent,
                socketApi = DefaultSocketApi(transactionProvider, socketManager, sessionInfoProvider),
                edgeSdk = edgeSdk,
                errorApi = DefaultErrorApi(transactionProvider, errorManager),
                eventsSdk = DefaultEventsSdk(eventEdgeApi, dispatcher, dustBuffer, transactionProvider, dustData, registry),
                eventEdgeApi = eventEdgeApi,
                // The app names no media capabilities of its own.
                mediaApi = DefaultMediaApi(
                    transactionProvider,
                    DefaultOnlineMediaClient(
                        configurationProvider, edgeSdkContainer, converters,
                        PbsGenerator(null, DefaultAdvertisingIdProvider(application)), null
                    ),
                    application,
                    errorManager,
                    DefaultStreamSampler(
                        StreamSampleTelemetryClient(
                            rxConfigurationProvider, converters,
                            StreamSampleConverterModule().provideStreamSampleConverter(converters)
                        ),
                        accessTokenProvider, transactionProvider
                    )
                )
            )
            // The session's own changes (session and feature flags) are told through it.
            registry.registerExtension(DefaultSessionApi(session))
            // Plugins start only after the session API is registered, in the order they were
            // added, each with its class and extra; if initializePlugin throws, build() throws too
            // and returns no session.
            plugins.forEach { session.initializePlugin(it.pluginClass, it.extra) }
            // Callers receive only the EspnSessionApi wrapper, never the DefaultSession itself.
            return DefaultEspnSessionApi(session)
        }

        /**
         * A tablet by the smallest screen width that Android counts as one (600dp), otherwise a
         * phone.
         */
        private fun deviceType(): DeviceType =
            if (application.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.PHONE

        /**
         * The app's SDK API key of the API environment (the keys are app settings).
         */
        private fun apiKey(environment: EspnApiEnvironment): String = application.getString(
            when (environment) {
                // The when covers PROD and QA, and each maps to its own string resource.
                EspnApiEnvironment.PROD -> R.string.dss_sdk_api_key_prod
                EspnApiEnvironment.QA -> R.string.dss_sdk_api_key_qa
            }
        )

        /**
         * Where the SDK fetches its remote configuration on the configuration host (an app setting
         * per host).
         */
        private fun bootstrapEndpoint(): ConfigurationEndpoint = ConfigurationEndpoint(
            href = application.getString(
                when (hostName) {
                    // Each configuration host reads its configuration URL from its own string
                    // resource.
                    ConfigurationHostName.RELEASE -> R.string.dss_sdk_configuration_url_release
                    ConfigurationHostName.STAGING -> R.string.dss_sdk_configuration_url_staging
                    ConfigurationHostName.DEV -> R.string.dss_sdk_configuration_url_dev
                }
            )
        )

        /**
         * The application and the device as the SDK names them to its services.
         */
        private fun bootstrapConfiguration(debug: Boolean): BootstrapConfiguration {
            // Flag 0 asks for no optional package details. The versionName is used as the
            // application version, and a null name becomes an empty string.
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            // No OS device ids are sent, and Build.MODEL is used both as the model and as the
            // model number.
            val attributes = DeviceAttributes(
                osDeviceIds = emptyList(),
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                operatingSystem = "Android",
                operatingSystemVersion = Build.VERSION.RELEASE,
                browserName = null,
                browserVersion = null,
                brand = Build.BRAND,
                preloadAttributes = null,
                modelNumber = Build.MODEL
            )
            // deviceProfile comes from deviceType(): a smallest width of 600 dp or more gives
            // TABLET, while 411 dp, for example, gives PHONE.
            val device = BootstrapConfiguration.Device(
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                operatingSystem = "Android",
                operatingSystemVersion = Build.VERSION.RELEASE,
                deviceFamily = "android",
                deviceProfile = deviceType().getJsonValue(),
                applicationRuntime = "android",
                sdkPlatform = "android",
                attributes = attributes
            )
            // clientIdHeaderValue is the chosen environment's API key, and activitySessionId is a
            // fresh random id on each call, so each build() gets its own.
            return BootstrapConfiguration(
                clientIdHeaderValue = apiKey(apiEnvironment),
                identityClientId = null,
                applicationId = application.packageName,
                applicationName = application.applicationInfo.loadLabel(application.packageManager).toString(),
                applicationVersion = packageInfo.versionName.orEmpty(),
                device = device,
                deviceAttributeProvider = object : BootstrapConfiguration.DeviceAttributeProvider {
                    // Always the attributes built above, so the provider and the device report the
                    // same values.
                    override val deviceAttributes: DeviceAttributes = attributes
                },
                activitySessionId = UUID.randomUUID().toString(),
                enableDebugLogging = debug,
                eventEdgeClientSettings = eventEdgeSettings
            )
        }
    }
}
