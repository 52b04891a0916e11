package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import java.util.UUID

/**
 * One telemetry (dust) event that the SDK logs for its own work, its client payload a
 * [DefaultDustClientData]. It is written with the dust event converter (Gson), so [T], the type of
 * its data, may be anything that converter writes, throwables included.
 */
@Keep
internal class DustEvent<T>(client: DefaultDustClientData<T>, server: DustServerPayload? = null) :
    TelemetryEvent<DefaultDustClientData<T>, DustServerPayload>(client, server) {

    companion object {
        /**
         * The event id is the transaction id, so every event of one transaction carries the same
         * id.
         */
        fun <T> generateEvent(
            event: String,
            category: String,
            baseDustClientData: BaseDustClientData,
            transactionId: UUID,
            data: T?
        ) = DustEvent(
            DefaultDustClientData.create(transactionId, event, category, data, baseDustClientData)
        )
    }
}
