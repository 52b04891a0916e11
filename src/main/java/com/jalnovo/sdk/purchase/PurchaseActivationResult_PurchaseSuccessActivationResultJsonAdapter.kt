/*
 * Reads and writes the purchase success result as a JSON object with needsRefresh, invalid and
 * purchases, using a Moshi adapter for each value, all built once in the constructor. Parsing
 * matches keys by their position in options and records in a bit mask which of the two list keys
 * appeared. It then builds the result through the plain constructor, or through the cached
 * defaults constructor when a key was absent. needsRefresh is required, and a missing or null
 * value throws.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PurchaseActivationResult_PurchaseSuccessActivationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseActivationResult.PurchaseSuccessActivationResult>() {
    /**
     * Each name's index here is the case number matched in fromJson, so reordering the names
     * breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("needsRefresh", "invalid", "purchases")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needsRefresh")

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

    /**
     * Holds the defaults constructor after its first lookup; concurrent first calls at worst
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseActivationResult.PurchaseSuccessActivationResult>? = null

    override fun toString(): String =
        buildString(78) {
            append("GeneratedJsonAdapter(").append("PurchaseActivationResult.PurchaseSuccessActivationResult")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PurchaseActivationResult.PurchaseSuccessActivationResult {
        var needsRefresh: Boolean? = null
        var invalid: List<ServiceError>? = null
        var purchases: List<PurchaseActivation>? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for needsRefresh throws here, unlike the two list keys,
                // which accept null.
                0 ->
                    needsRefresh =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "needsRefresh",
                                "needsRefresh",
                                reader
                            )

                1 -> {
                    invalid = nullableListOfServiceErrorAdapter.fromJson(reader)
                    // Clearing bit 1 marks invalid as present even when its value was null, so
                    // that null is kept instead of the default.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    purchases = nullableListOfPurchaseActivationAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // selectName returns -1 for names outside options; the name and its whole
                    // value are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present
        if (mask == -7) {
            return PurchaseActivationResult.PurchaseSuccessActivationResult(
                needsRefresh = needsRefresh ?: throw Util.missingProperty("needsRefresh", "needsRefresh", reader),
                invalid = invalid,
                purchases = purchases,
            )
        }
        // Use the synthetic defaults constructor so absent properties get their default values
        val localConstructor = this.constructorRef
            ?: PurchaseActivationResult.PurchaseSuccessActivationResult::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits in the mask select which parameters take defaults, and the trailing null fills
        // the marker slot; needsRefresh has no mask bit, so it must still be present.
        return localConstructor.newInstance(
            needsRefresh ?: throw Util.missingProperty("needsRefresh", "needsRefresh", reader),
            invalid,
            purchases,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseActivationResult.PurchaseSuccessActivationResult?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written; whether a null list shows up depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("needsRefresh")
        booleanAdapter.toJson(writer, value_.needsRefresh)
        writer.name("invalid")
        nullableListOfServiceErrorAdapter.toJson(writer, value_.invalid)
        writer.name("purchases")
        nullableListOfPurchaseActivationAdapter.toJson(writer, value_.purchases)
        writer.endObject()
    }
}
