/*
 * Reads and writes the wrapper variant of the purchase result, a JSON object with only invalid and
 * purchases, each handled by a Moshi list adapter built once. Parsing matches keys by their
 * position in options and skips unknown ones. Unlike the needsRefresh adapter, it keeps no mask
 * and requires no key, so an absent key, an explicit null and an empty object all give null lists.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PurchaseActivationResult_PurchaseSuccessActivationResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseActivationResult.PurchaseSuccessActivationResultWrapper>() {
    /**
     * Position 0 is invalid and position 1 is purchases, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invalid", "purchases")

    private val nullableListOfServiceErrorAdapter: JsonAdapter<List<ServiceError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceError::class.java),
            emptySet(),
            "invalid"
        )

    private val nullableListOfPurchaseActivationAdapter: JsonAdapter<List<PurchaseActivation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurchaseActivation::class.java),
            emptySet(),
            "purchases"
        )

    override fun toString(): String =
        buildString(85) {
            append("GeneratedJsonAdapter(").append("PurchaseActivationResult.PurchaseSuccessActivationResultWrapper")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PurchaseActivationResult.PurchaseSuccessActivationResultWrapper {
        var invalid: List<ServiceError>?= null
        var purchases: List<PurchaseActivation>?=null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> invalid = nullableListOfServiceErrorAdapter.fromJson(reader)
                1 -> purchases = nullableListOfPurchaseActivationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are passed explicitly, even when null, so constructor defaults for these
        // properties never apply.
        return PurchaseActivationResult.PurchaseSuccessActivationResultWrapper(
            invalid = invalid,
            purchases = purchases,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseActivationResult.PurchaseSuccessActivationResultWrapper?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; whether a null list appears depends on the writer's
        // serializeNulls setting.
        writer.name("invalid")
        nullableListOfServiceErrorAdapter.toJson(writer, value_.invalid)
        writer.name("purchases")
        nullableListOfPurchaseActivationAdapter.toJson(writer, value_.purchases)
        writer.endObject()
    }
}
