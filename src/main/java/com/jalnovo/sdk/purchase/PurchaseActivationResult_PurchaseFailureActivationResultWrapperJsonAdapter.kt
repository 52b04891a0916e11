/*
 * Reads and writes the body of an accepted but not yet activated purchase response as a JSON
 * object with temporaryAccessGranted and errors keys. fromJson skips unknown keys and needs
 * neither key to be present; toJson always writes both, each through its own adapter looked up
 * once from Moshi.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PurchaseActivationResult_PurchaseFailureActivationResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseActivationResult.PurchaseFailureActivationResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("temporaryAccessGranted", "errors")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "temporaryAccessGranted")

    private val nullableListOfServiceErrorAdapter: JsonAdapter<List<ServiceError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceError::class.java),
            emptySet(),
            "errors"
        )

    /**
     * 85 is the exact length of the result: 21 characters of prefix, 63 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(85) {
            append("GeneratedJsonAdapter(").append("PurchaseActivationResult.PurchaseFailureActivationResultWrapper")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PurchaseActivationResult.PurchaseFailureActivationResultWrapper {
        // Starting at false matches the wrapper's default, so a body without this key reads as no
        // temporary access, while an explicit JSON null for it fails.
        var temporaryAccessGranted = false
        var errors: List<ServiceError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> temporaryAccessGranted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temporaryAccessGranted", "temporaryAccessGranted", reader)
                // Both an absent key and a JSON null leave errors null; an empty array gives an
                // empty list.
                1 -> errors = nullableListOfServiceErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseActivationResult.PurchaseFailureActivationResultWrapper(
            temporaryAccessGranted = temporaryAccessGranted,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseActivationResult.PurchaseFailureActivationResultWrapper?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in this order, errors included even when it is null.
        writer.beginObject()
        writer.name("temporaryAccessGranted")
        booleanAdapter.toJson(writer, value_.temporaryAccessGranted)
        writer.name("errors")
        nullableListOfServiceErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
