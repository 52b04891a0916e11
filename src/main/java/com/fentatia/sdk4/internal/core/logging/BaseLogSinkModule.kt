/*
 * Declares LogSink.Collection as optional, so it can be injected as an Optional even when unbound.
 */
package com.fentatia.sdk4.internal.core.logging

import com.fentatia.core.logging.LogSink
import com.fentatia.shadow.dagger.BindsOptionalOf
import com.fentatia.shadow.dagger.Module

@Module
interface BaseLogSinkModule {

    @BindsOptionalOf fun logSinkCollection(): LogSink.Collection

}
