/*
 * Converts PcsMetadata to and from a JSON object with three string properties, all read through
 * one shared String adapter. Each property that appears clears one bit of a mask. When all three
 * appeared, the constructor is called directly. Otherwise the Kotlin default-argument constructor
 * fills the absent ones from their declared defaults; it is found by reflection once and then
 * cached. Explicit nulls are rejected, and toJson writes all three names.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PcsMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PcsMetadata>() {

    /**
     * Order sets each name's selectName index and mask bit: targetObjectId 0x1, documentId 0x2,
     * documentVersion 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "targetObjectId",
        "documentId",
        "documentVersion"
    )

    /**
     * A non-nullable String adapter shared by all three properties; the name argument mentions
     * only the first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetObjectId")

    @Volatile
    private var cachedConstructor: Constructor<PcsMetadata>? = null

    override fun fromJson(reader: JsonReader): PcsMetadata? {
        // Starting at null works here because the reflective constructor takes reference-typed
        // String parameters and ignores any whose bit is still set.
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var targetObjectId: String? = null
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var documentId: String? = null
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var documentVersion: String? = null
        // Each cleared bit marks a property that was read from the JSON
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    targetObjectId = stringAdapter.fromJson(reader)
                    // An explicit null throws instead of falling back to the default; only
                    // omitting the property uses it.
                    if (targetObjectId == null) {
                        throw Util.unexpectedNull(
                            "targetObjectId",
                            "targetObjectId",
                            reader
                        )
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    documentId = stringAdapter.fromJson(reader)
                    if (documentId == null) {
                        throw Util.unexpectedNull(
                            "documentId",
                            "documentId",
                            reader
                        )
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    documentVersion = stringAdapter.fromJson(reader)
                    if (documentVersion == null) {
                        throw Util.unexpectedNull(
                            "documentVersion",
                            "documentVersion",
                            reader
                        )
                    }
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared; for example {"documentId":"x"} ends at -3, so
        // the default-argument constructor supplies targetObjectId and documentVersion.
        if (mask == -8) {
            return PcsMetadata(
                targetObjectId!!,
                documentId!!,
                documentVersion!!
            )
        } else {
            // The parameter list is the three Strings, the Int mask, then the default-constructor
            // marker, matching what Kotlin generates for a class with default arguments.
            val localConstructor: Constructor<PcsMetadata> = cachedConstructor ?: PcsMetadata::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                targetObjectId,
                documentId,
                documentVersion,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PcsMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetObjectId")
        stringAdapter.toJson(writer, value.targetObjectId)

        writer.name("documentId")
        stringAdapter.toJson(writer, value.documentId)

        writer.name("documentVersion")
        stringAdapter.toJson(writer, value.documentVersion)

        writer.endObject()

    }

    /**
     * The capacity 33 equals the length of the appended text.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(PcsMetadata)") }
}
