/*
 * Reads and writes HttpEnvelopeResponse as JSON with Moshi, delegating the acknowledgement list
 * and the ingestion status to their own adapters. Reading records which of the two fields appeared
 * in a bitmask; when both appear it calls the primary constructor directly, otherwise it calls,
 * through reflection, the constructor Kotlin provides for default arguments, so absent fields take
 * the data class defaults. Writing always emits both fields, a null failAcks included.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "RedundantVisibilityModifier",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "REDUNDANT_PROJECTION", "DEPRECATION",
        "ReplaceJavaStaticMethodWithKotlinAnalog")
public class HttpEnvelopeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<HttpEnvelopeResponse>() {
    /**
     * selectName returns index 0 for failAcks, 1 for ingestionStatus, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failAcks", "ingestionStatus")

    /**
     * This adapter may return null, so an explicit JSON null for failAcks stays null rather than
     * taking the empty-list default.
     */
    private val nullableListOfReceivedAcknowledgementAdapter:
            JsonAdapter<List<ReceivedAcknowledgement>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ReceivedAcknowledgement::class.java), emptySet(), "failAcks")

    private val ingestionStatusAdapter: JsonAdapter<IngestionStatus> =
            moshi.adapter(IngestionStatus::class.java, emptySet(), "ingestionStatus")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HttpEnvelopeResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): HttpEnvelopeResponse {
        var failAcks: List<ReceivedAcknowledgement>? = null
        var ingestionStatus: IngestionStatus? = null
        // All bits start set; bit 0 is cleared once failAcks is read and bit 1 once
        // ingestionStatus is read, so a bit still set marks a field left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice just overwrites the earlier value with the later one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields in a response
                    // never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    failAcks = nullableListOfReceivedAcknowledgementAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    ingestionStatus = ingestionStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ingestionStatus", "ingestionStatus", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is binary ...11111100, both low bits cleared, reached only when both fields were
        // read: -1 and ~1 gives -2, then -2 and ~2 gives -4.
        return if (mask0 == -4) {
            HttpEnvelopeResponse(
                failAcks = failAcks,
                ingestionStatus = ingestionStatus as IngestionStatus
            )
        } else {
            // Looked up once and cached in constructorRef; the extra Int carries the mask and the
            // last parameter takes a null marker.
            val localConstructor: Constructor<HttpEnvelopeResponse> = this.constructorRef ?:
                    HttpEnvelopeResponse::class.java.getDeclaredConstructor(List::class.java,
                    IngestionStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With mask -2, where only failAcks was seen, bit 1 is still set, so ingestionStatus
            // takes its default of success.
            localConstructor.newInstance(
                failAcks,
                ingestionStatus,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: HttpEnvelopeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failAcks")
        nullableListOfReceivedAcknowledgementAdapter.toJson(writer, value_.failAcks)
        writer.name("ingestionStatus")
        ingestionStatusAdapter.toJson(writer, value_.ingestionStatus)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing on first
     * use may each look it up, and the last one stored wins.
     */
    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeResponse>? = null
}
