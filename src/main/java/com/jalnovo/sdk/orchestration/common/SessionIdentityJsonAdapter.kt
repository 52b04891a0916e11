/*
 * Converts SessionIdentity to and from a JSON object with one required id string, using Moshi's
 * String adapter for the value. fromJson walks every key in the object, keeps id and discards the
 * rest. It builds the result only after the object is closed, and toJson writes exactly the single
 * id key.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<SessionIdentity>() {
    /**
     * id is the only name matched, at index 0; anything else gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): SessionIdentity {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            reader.selectName(options).let {
                when (it) {
                    // A JSON null for id throws here, inside the loop.
                    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        // A missing id throws only after endObject, so {} fails here and not in the loop; with a
        // repeated id, the last value wins.
        return SessionIdentity(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SessionIdentity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionIdentity)"

}
