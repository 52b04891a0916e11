/*
 * Builds a Moshi adapter for StreamSampleTelemetryData that keeps JSON fields outside its six
 * listed names. Reading passes over each object twice: a peeked copy goes to the next adapter in
 * the chain, then the real reader walks the same object and gathers unlisted names into extraData.
 * Writing turns the delegate's output into a map and adds extraData entries back before emitting
 * it.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.ktx.tryGetValueAsNumber
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads the known stream sample fields through the delegate adapter and collects every other
 * field into extraData; when writing, extraData entries are merged back into the JSON object.
 */
internal class StreamSampleAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null tells Moshi to ask other factories for any other type.
        if (Types.getRawType(type) != StreamSampleTelemetryData::class.java) {
            return null
        } else {
            return object : JsonAdapter<StreamSampleTelemetryData>() {
                /**
                 * nextAdapter skips this factory, so the delegate never calls back into this
                 * adapter.
                 */
                private val delegateAdapter =
                    moshi.nextAdapter<StreamSampleTelemetryData>(this@StreamSampleAdapterFactory, StreamSampleTelemetryData::class.java, annotations)
                private val elementAdapter = moshi.adapter(Any::class.java)
                private val streamSampleFieldNames = arrayOf("playback_session_id", "interaction_id", "play_head", "bitrate", "timestamp", "event")
                private val options = JsonReader.Options.of(*streamSampleFieldNames)

                @FromJson
                override fun fromJson(reader: JsonReader): StreamSampleTelemetryData? {
                    // Peeking leaves the reader's position untouched, so the loop below still sees
                    // the whole object.
                    val peekedReader = reader.peekJson()
                    val deserializedData = delegateAdapter.fromJson(peekedReader)
                    val extraData = mutableMapOf<String, Any>()

                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                            -1 -> {
                                val name = reader.nextName()
                                // A JSON null parsed by the Any adapter becomes an empty string,
                                // since extraData holds only non-null values.
                                val value = reader.tryGetValueAsNumber() ?: elementAdapter.fromJson(reader.nextSource()) ?: ""
                                extraData.put(name, value)
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // A null delegate result stays null even when extra fields were found.
                    return if (extraData.isNotEmpty()) deserializedData?.copy(extraData = extraData) else deserializedData
                }

                @ToJson
                override fun toJson(writer: JsonWriter, value: StreamSampleTelemetryData?) {
                    val map = delegateAdapter.toJsonValue(value) as MutableMap<String, Any>
                    value?.extraData?.forEach {
                        // Listed names are skipped so extraData cannot overwrite a field such as
                        // "bitrate" that the delegate wrote.
                        if (it.key !in streamSampleFieldNames) {
                            map[it.key] = it.value
                        }
                    }
                    elementAdapter.toJson(writer, map)
                }
            }
        }
    }

}
