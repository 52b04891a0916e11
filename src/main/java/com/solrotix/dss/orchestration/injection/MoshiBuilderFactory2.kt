/*
 * Supplies the Moshi builder used for injection. It starts from the SDK's default builder,
 * registers six more adapters and adapter factories, and leaves build() to the caller.
 */
package com.solrotix.dss.orchestration.injection

import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.squareup.moshi.Moshi

/**
 * A factory that is responsible for returning a Moshi.Builder object.
 */
object MoshiBuilderFactory2 {
    @JvmStatic
    fun newMoshiBuilder(): Moshi.Builder {
        // Moshi consults added adapters in registration order, so these come after anything the
        // default builder already holds and before Moshi's built-in ones.
        return DefaultMoshiBuilderFactory
            .newBuilderInstance()
            .add(JodaTimeAdapter())
            .add(MoshiVoidAdapter())
            .add(MoshiBigDecimalAdapter())
            .add(ErrorReasonAdapterFactory())
            .add(UUIDAdapter())
            .add(DataPairAdapter())
    }

}
