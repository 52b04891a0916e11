package com.jalnovo.sdk.internal.media.analytics

import com.jalnovo.sdk.media.qoe.QoEEventData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Writes a QoE event as one JSON object: the entries of its data, qoe and qos dictionaries (which
 * the events keep out of their own adapters) and then the event's own fields. Added ahead of the
 * factories for single event types, so those come in as the flattened delegate.
 */
class QoEEventDataAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only concrete QoE event classes; the interface itself and every other type go to the
        // next factory.
        val rawType = Types.getRawType(type)
        if (rawType.isInterface || !QoEEventData::class.java.isAssignableFrom(rawType)) {
            return null
        }
        return object : JsonAdapter<QoEEventData>() {

            /**
             * The next adapter after this factory, so delegating does not recurse back into this
             * adapter.
             */
            private val delegateAdapter: JsonAdapter<QoEEventData> =
                moshi.nextAdapter(this@QoEEventDataAdapterFactory, type, annotations)
            private val elementAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

            /**
             * Reading is left to the event's own adapter; the dictionaries are not read back.
             */
            override fun fromJson(reader: JsonReader): QoEEventData? {
                return delegateAdapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: QoEEventData?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                listOf(value.data, value.qoe, value.qos).forEach { entries ->
                    entries?.forEach { (key, v) ->
                        writer.name(key)
                        elementAdapter.toJson(writer, v)
                    }
                }
                // Flattening writes the delegate's fields into the already open object instead of
                // nesting a second object.
                val token = writer.beginFlatten()
                delegateAdapter.toJson(writer, value)
                writer.endFlatten(token)
                writer.endObject()
            }
        }
    }
}
