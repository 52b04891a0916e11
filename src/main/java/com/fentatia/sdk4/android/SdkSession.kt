package com.fentatia.sdk4.android

import android.app.Application
import com.fentatia.sdk4.configuration.Environment
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.ReauthorizeMode
import com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
import com.solrotix.dss.core.bootstrapper.EspnApiEnvironment
import io.reactivex.Single
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Starts an SDK session for an application: [bootstrapper] takes the session's settings and its
 * plugins, and [Bootstrapper.bootstrap] makes the session through the app's [BootstrapConfigurator].
 */
object SdkSession {

    @JvmStatic
    fun bootstrapper(application: Application): Bootstrapper = Bootstrapper(application)

    class Bootstrapper internal constructor(private val application: Application) {

        private val plugins = mutableListOf<PluginBootstrap>()
        private var debugEnabled = false
        private var environment = Environment.PROD

        /**
         * The API key that the caller names. The session that [bootstrap] makes sends the app's own
         * key of the [environment] (an app setting, read by [BootstrapConfigurator]).
         */
        var apiKey: String? = null
            private set

        /**
         * Whether the caller asked for the SDK's network security checks to be off. The session's
         * client, made by [BootstrapConfigurator], keeps the platform's checks.
         */
        var networkSecurityDisabled = false
            private set

        fun plugin(plugin: Class<out Plugin>): Bootstrapper = apply { plugins.add(PluginBootstrap(plugin)) }

        fun plugin(plugin: Class<out Plugin>, extra: PluginExtra): Bootstrapper =
            apply { plugins.add(PluginBootstrap(plugin, extra)) }

        /**
         * Debug logging also logs the SDK's HTTP traffic.
         */
        fun debugEnabled(enabled: Boolean): Bootstrapper = apply { debugEnabled = enabled }

        fun disableNetworkSecurity(disable: Boolean): Bootstrapper = apply { networkSecurityDisabled = disable }

        fun apiKey(key: String): Bootstrapper = apply { apiKey = key }

        fun environment(environment: Environment): Bootstrapper = apply { this.environment = environment }

        /**
         * Makes the session and initializes the plugins on it, in the order they were added. An
         * expired session is not renewed here: the session then stays signed out.
         */
        fun bootstrap(): Session {
            val builder = BootstrapConfigurator(application).newBuilder()
                .logLevel(if (debugEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
                .environmentConfig(
                    when (environment) {
                        Environment.PROD -> EspnApiEnvironment.PROD
                        Environment.QA -> EspnApiEnvironment.QA
                    }
                )
                .authenticationExpiredCallback(object : AuthenticationExpiredCallback {
                    override fun newSession(error: Throwable): Single<out ReauthorizeMode> = Single.error(error)
                })
            builder.plugins.addAll(plugins)
            return builder.build().bamSession
        }
    }
}
