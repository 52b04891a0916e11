/*
 * Builds one DefaultLogger per SdkScope and exposes that same instance as both LogDispatcher and
 * LogPublisher. If a sink collection is bound, it is subscribed to the logger's watch stream as
 * the logger is created.
 */
package com.fentatia.sdk4.internal.core.logging

import com.fentatia.core.logging.DefaultLogger
import com.fentatia.core.logging.LogDispatcher
import com.fentatia.core.logging.LogPublisher
import com.fentatia.core.logging.LogSink
import com.fentatia.sdk4.internal.annotations.SdkScope
import com.fentatia.sdk4.internal.configuration.BootstrapConfiguration
import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import com.google.common.base.Optional

@Module(includes = [BaseLogSinkModule::class])
class BaseLoggerModule {

    @SdkScope @Provides fun logDispatcher(logger: DefaultLogger) = logger as LogDispatcher

    @SdkScope @Provides fun logPublisher(logger: DefaultLogger) = logger as LogPublisher

    @SdkScope @Provides fun logger(bootstrapConfiguration: BootstrapConfiguration,
                                   sinks: Optional<LogSink.Collection>) = DefaultLogger(bootstrapConfiguration.debugEnabled).apply {
        // An absent collection leaves the logger with no sinks, and each sink in a present
        // collection gets its own subscription.
        sinks.orNull()?.forEach { this.watch().subscribe(it) }
    }

}
