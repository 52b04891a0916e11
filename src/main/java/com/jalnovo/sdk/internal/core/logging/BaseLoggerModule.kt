package com.jalnovo.sdk.internal.core.logging

import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import com.google.common.base.Optional
import com.jalvivik.core.logging.DefaultLogger
import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.internal.annotations.SdkScope
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration

/**
 * The SDK's logger: one [DefaultLogger] per SDK instance, printing to the Android log when the app
 * started the SDK with debug logging, and watched by the log sinks bound for it.
 */
@Module
class BaseLoggerModule {

    /**
     * The scoped logger itself, so everything dispatched reaches its sinks.
     */
    @SdkScope
    @Provides
    fun logDispatcher(logger: DefaultLogger): LogDispatcher = logger

    /**
     * Each sink subscribes to the logger's stream once, when the logger is made.
     */
    @SdkScope
    @Provides
    fun logger(bootstrapConfiguration: BootstrapConfiguration, sinks: Optional<LogSink.Collection>): DefaultLogger =
        DefaultLogger(bootstrapConfiguration.enableDebugLogging).apply {
            sinks.orNull()?.forEach { watch().subscribe(it) }
        }
}
