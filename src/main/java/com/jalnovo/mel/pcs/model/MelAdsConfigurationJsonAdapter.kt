/*
 * Converts MelAdsConfiguration to and from a JSON object with the keys metadata and document,
 * handing each value to the Moshi adapter for its type. While reading, fromJson records which keys
 * appeared in a bitmask. If both keys appeared, it calls the plain constructor. If either is
 * missing, it calls Kotlin's defaults constructor instead, which is looked up by reflection once
 * and cached in constructorRef.
 */
package com.jalnovo.mel.pcs.model

import com.jalnovo.mel.pcs.constant.Namespace
import com.jalnovo.mel.pcs.model.MelAdsConfiguration.Document
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [MelAdsConfiguration] that excludes the [MelAdsConfiguration.namespace] property.
 *
 * The namespace is neither read from nor written to the JSON payload.
 */
class MelAdsConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<MelAdsConfiguration>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")

    private val metadataAdapter: JsonAdapter<PcsMetadata?> =
        moshi.adapter(PcsMetadata::class.java, emptySet(), "metadata")

    private val documentAdapter: JsonAdapter<Document?> =
        moshi.adapter(Document::class.java, emptySet(), "document")

    /**
     * Filled lazily on the first read that lacks a key. Two threads may both look the constructor
     * up, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<MelAdsConfiguration?>? = null

    override fun fromJson(reader: JsonReader): MelAdsConfiguration? {
        var mt: PcsMetadata? = null
        var doc: Document? = null
        // A set bit i tells the defaults constructor to use the default for parameter i. All bits
        // start set, and bit 0, the namespace parameter, is never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of leaving the field unset. A repeated key
                    // overwrites the earlier value and clears the same bit again.
                    mt = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                1 -> {
                    doc = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document", "document", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 1 and 2 of -1, which gives 0xFFFFFFF9. Only then are mt
        // and doc both non-null, so the non-null assertions hold.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MelAdsConfiguration(
                metadata = mt!!,
                document = doc!!,
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = MelAdsConfiguration::class.java.getDeclaredConstructor(
                    Namespace::class.java,
                    PcsMetadata::class.java,
                    Document::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }

            // Example: with only metadata present the mask is 0xFFFFFFFD, so bit 2 stays set and
            // the null passed for doc is replaced by the document default. The leading null fills
            // the namespace slot, which bit 0 always marks as defaulted.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                null,
                mt,
                doc,
                mask0,
                null,
            )
        }
    }

    /**
     * Always writes both keys in fixed order, metadata first, and never writes the namespace.
     */
    override fun toJson(writer: JsonWriter, value_: MelAdsConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("document")
        documentAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MelAdsConfiguration").append(')')
    }
}
