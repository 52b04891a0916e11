/*
 * Serializes PlaybackStartupEventData into one flat JSON object built from three sources: the
 * startupContext map entries, the fields written by the next adapter in the Moshi chain, and a
 * normalized playlistLiveType name. The factory claims only PlaybackStartupEventData. nextAdapter
 * skips this factory, so the delegate cannot recurse back into it.
 */
package com.jalnovo.sdk.internal.media.qos

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.qoe.PlaybackStartupEventData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class QoEPlaybackStartupEventDataAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != PlaybackStartupEventData::class.java) {
            return null
        }
        return object : JsonAdapter<PlaybackStartupEventData>() {

            private val delegateAdapter: JsonAdapter<PlaybackStartupEventData> =
                moshi.nextAdapter(this@QoEPlaybackStartupEventDataAdapterFactory, type, annotations)
            private val elementAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

            override fun fromJson(reader: JsonReader): PlaybackStartupEventData? {
                return null
            }

            override fun toJson(writer: JsonWriter, value: PlaybackStartupEventData?) {
                writer.beginObject()
                // Context entries are written first. Each value goes through the Any adapter,
                // which picks a serializer from the value's runtime type.
                value?.startupContext?.entries?.let {
                    for ((key, v) in it) {
                        writer.name(key)
                        elementAdapter.toJson(writer, v)
                    }
                }
                // beginFlatten turns the delegate's own beginObject and endObject into no-ops, so
                // its fields land inside the object opened above rather than in a nested one.
                // endFlatten must get the returned token back.
                val b = writer.beginFlatten()
                delegateAdapter.toJson(writer, value)
                writer.endFlatten(b)
                value?.playlistLiveType?.name?.lowercase()?.let {
                    writer.name("playlistLiveType")
                    // SLIDE is written as "sliding"; any other type is written as its lowercased
                    // enum name.
                    if (it == PlaylistType.SLIDE.name.lowercase()) {
                        elementAdapter.toJson(writer, "sliding")
                    } else {
                        elementAdapter.toJson(writer, it)
                    }
                }
                writer.endObject()
            }
        }
    }

    companion object
}
