/*
 * Holds one shared Moshi instance for edge payloads, built once with the dynamic factory ahead of
 * fixed adapters for UUIDs, Joda times, enums, error reasons and QoE data. The three helpers look
 * up an adapter for a runtime Type with no qualifier annotations. They convert either JSON text or
 * an already parsed value tree.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.media.analytics.QoEEventDataAdapterFactory
import com.jalnovo.sdk.internal.media.qos.QoEPlaybackStartupEventDataAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal object EdgeMoshi {
    /**
     * run executes once, when the object is first used, so every caller shares this instance.
     */
    private val moshi = run {
        val builder = DefaultMoshiBuilderFactory.newBuilderInstance().apply {
            // Moshi asks factories in the order they were added, so factories registered later
            // with DynamicAdapterFactory take priority over the adapters below.
            add(DynamicAdapterFactory)
            add(UUIDAdapter())
            add(JodaTimeAdapter())
            add(OpenEndedEnumAdapterFactory())
            add(ErrorReasonAdapterFactory())
            add(DataPairAdapter())
            add(QoEEventDataAdapterFactory())
            add(QoEPlaybackStartupEventDataAdapterFactory())
        }

        builder.build()
    }


    /**
     * Converts a parsed tree such as a Map or List into the model. T is not checked against type,
     * so a mismatch surfaces as ClassCastException where the result is used.
     */
    fun <T> fromJsonValue(value: Any, type: Type): T? {
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS).fromJsonValue(value)
    }

    fun <T> serialize(model: T, type: Type): String {
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS).toJson(model)
    }

    fun<T> deserialize(value: String, type: Type): T? {
        // fromJson returns null for a JSON null literal and throws on malformed or mismatched
        // JSON.
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS).fromJson(value)
    }
}
