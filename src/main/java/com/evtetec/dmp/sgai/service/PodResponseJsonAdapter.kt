/*
 * Reads and writes PodResponse as a JSON object with a single "pods" key, whose value is delegated
 * to a List<RawPod> adapter taken from the supplied Moshi. A missing "pods" key and an explicit
 * null both leave rawPods null, because the property is nullable and fromJson makes no
 * missing-property check. Any other key is skipped.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.model.RawPod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentatia.paywall.redemption.Strings
import java.io.IOException

class PodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PodResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pods")
    /**
     * newParameterizedType keeps RawPod as the element type, so Moshi resolves an adapter for the
     * list's items rather than for a raw List.
     */
    private val nullableListOfRawPodAdapter: JsonAdapter<List<RawPod>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RawPod::class.java),
        emptySet(), "rawPods")

    override fun toString(): String {
        // 33 equals the character count of the literal.
        return Strings.buildString(33,
            "GeneratedJsonAdapter(PodResponse)")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PodResponse {
        reader.beginObject()
        var rawPods: List<RawPod>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name stays unread after selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rawPods = nullableListOfRawPodAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PodResponse(rawPods)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pods")
        nullableListOfRawPodAdapter.toJson(writer, value_.rawPods)
        writer.endObject()
    }
}
