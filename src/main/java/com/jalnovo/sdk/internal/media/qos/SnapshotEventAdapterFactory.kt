/*
 * Serializes the SnapshotEvent base type by checking the runtime subtype and passing the value to
 * the adapter Moshi provides for that concrete class. This way the subtype's own fields are
 * written, not only the base type's.
 */
package com.jalnovo.sdk.internal.media.qos

import com.jalnovo.sdk.media.qoe.AudioFragmentSnapshotEvent
import com.jalnovo.sdk.media.qoe.PlaylistSnapshotEvent
import com.jalnovo.sdk.media.qoe.SnapshotEvent
import com.jalnovo.sdk.media.qoe.VideoFragmentSnapshotEvent
import com.jalnovo.sdk.media.qoe.WaitingSnapshotEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SnapshotEventAdapterFactory: JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != SnapshotEvent::class.java) {
            return null
        }
        return object: JsonAdapter<SnapshotEvent>() {
            override fun fromJson(reader: JsonReader) = null

            override fun toJson(writer: JsonWriter, value: SnapshotEvent?) {
                value?.let {
                    // Checks run in order, so a class that matches more than one branch is written
                    // by the first match. A null value, or a subtype not listed, produces no
                    // output.
                    when (value) {
                        is WaitingSnapshotEvent -> {
                            // Asking for the concrete class rather than SnapshotEvent keeps Moshi
                            // from handing back this same adapter again.
                            moshi.adapter(WaitingSnapshotEvent::class.java).toJson(writer, value)
                        }
                        is PlaylistSnapshotEvent -> {
                            moshi.adapter(PlaylistSnapshotEvent::class.java).toJson(writer, value)
                        }
                        is VideoFragmentSnapshotEvent -> {
                            moshi.adapter(VideoFragmentSnapshotEvent::class.java).toJson(writer, value)
                        }
                        is AudioFragmentSnapshotEvent -> {
                            moshi.adapter(AudioFragmentSnapshotEvent::class.java).toJson(writer, value)
                        }
                        else -> {
                            // nothing to do
                        }
                    }
                }
            }
        }
    }
}
