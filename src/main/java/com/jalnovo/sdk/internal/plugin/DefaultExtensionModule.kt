/*
 * Supplies a plugin's dependency graph with core SDK objects by looking them up in the
 * PluginRegistry, where the SDK registers them as extensions. Most bindings fetch the extension
 * under its wrapper class and return that wrapper's instance field. With DefaultPluginRegistry, a
 * wrapper that was never registered makes getExtension throw IllegalArgumentException, so the SDK
 * must register every wrapper before a plugin graph asks for it. No binding here carries a scope,
 * so each request repeats the lookup unless the consuming component caches the result.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.location.GeoProvider
import com.jalnovo.sdk.location.NullGeoProvider
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.trace.SdkTracer
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

/**
 * Hands a plugin's graph the core objects that the SDK registered as extensions: each binding reads
 * the extension of its type from the plugin registry.
 */
@Module
class DefaultExtensionModule {

    @Provides
    fun configuration(registry: PluginRegistry): ConfigurationProvider =
        registry.getExtension(ConfigurationProviderExtension::class.java).instance

    @Provides
    fun rxConfiguration(registry: PluginRegistry): RxConfigurationProvider =
        registry.getExtension(RxConfigurationProviderExtension::class.java).instance

    @Provides
    fun converterProvider(registry: PluginRegistry): ConverterProvider =
        registry.getExtension(ConverterProviderExtension::class.java).instance

    /**
     * The SDK instance id is bound as a plain, unqualified String, so any other unqualified String
     * binding in the same graph would clash with it.
     */
    @Provides
    fun getSdkInstanceId(registry: PluginRegistry): String =
        registry.getExtension(SdkInstanceIdExtension::class.java).instance

    /**
     * Returns the client held by OkHttpClientEdgeSdkProvider; the edge SDK factory in the purchase
     * component is built with this client.
     */
    @Provides
    fun okHttpBuilderEdgeSdk(registry: PluginRegistry): OkHttpClient =
        registry.getExtension(OkHttpClientEdgeSdkProvider::class.java).instance

    /**
     * A new transaction on every call: the extension holds the provider, not one transaction.
     */
    @Provides
    fun serviceTransaction(registry: PluginRegistry): ServiceTransaction =
        registry.getExtension(TransactionProviderExtension::class.java).instance.get()

    @Provides
    fun storage(registry: PluginRegistry): Storage =
        registry.getExtension(StorageExtension::class.java).instance

    @Provides
    fun getSessionInfoExtension(registry: PluginRegistry): SessionInfoUpdater =
        registry.getExtension(SessionUpdaterExtension::class.java).instance

    @Provides
    fun getSdkTracer(registry: PluginRegistry): SdkTracer =
        registry.getExtension(SdkTracerExtension::class.java).instance

    /**
     * The client data (application, device, SDK) that the SDK attaches to its telemetry.
     */
    @Provides
    @JvmName("getExtension")
    internal fun getExtension(registry: PluginRegistry): BaseDustClientData =
        registry.getExtension(DustClientDataExtension::class.java).instance

    /**
     * Unlike the other bindings, ExtensionInstanceProvider is itself the registered extension, so
     * it is returned as it is, with no instance field to unwrap.
     */
    @Provides
    fun getExtensionProvider(registry: PluginRegistry): ExtensionInstanceProvider =
        registry.getExtension(ExtensionInstanceProvider::class.java)

    @Provides
    fun renewSessionTransformer(registry: PluginRegistry): RenewSessionTransformers =
        registry.getExtension(RenewSessionTransformerExtension::class.java).instance

    @Provides
    fun getSessionExchangerStore(registry: PluginRegistry): ReauthorizationHandlerRegistry =
        registry.getExtension(SessionExchangerStoreExtension::class.java).instance

    @Provides
    fun getTelemetryManager(registry: PluginRegistry): TelemetryManager =
        registry.getExtension(TelemetryManagerExtension::class.java).instance

    /**
     * The app's location source; without one registered, the location is unknown.
     */
    @Provides
    fun getGeoProvider(registry: PluginRegistry): GeoProvider =
        if (registry.hasExtension(GeoProviderExtension::class.java)) {
            // This lookup runs only after hasExtension has confirmed a registration, so it cannot
            // hit the missing-extension error.
            registry.getExtension(GeoProviderExtension::class.java).instance
        } else {
            // The fallback keeps this binding from throwing, unlike the others, so plugins can
            // depend on GeoProvider whether or not the app registered one.
            NullGeoProvider
        }
}
