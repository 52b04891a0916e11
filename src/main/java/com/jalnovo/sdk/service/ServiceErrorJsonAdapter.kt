/*
 * Converts ServiceError objects to and from JSON objects with six named fields, handing each
 * field's value to a Moshi adapter for its type. fromJson accepts the fields in any order, skips
 * unknown names, and records in a bitmask which optional fields appeared. When all of them
 * appeared it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * default-argument constructor, passing the mask so that missing fields take their declared
 * defaults. toJson writes all six names in a fixed order.
 */
package com.jalnovo.sdk.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON moshi adapter for [ServiceError]
 */
class ServiceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceError>() {

    /**
     * The order of these names matters, because selectName returns a name's index here and the
     * branches in fromJson match on indexes 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "description",
            "reason",
            "data",
            "correlationId",
        "canonicalCode")

    /**
     * This adapter is non-nullable, so "code" is the one required field; the name passed is only
     * used in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet()
                    , "data")

    @Volatile
    private var constructorRef: Constructor<ServiceError>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceError)"
    }

    override fun fromJson(reader: JsonReader): ServiceError {
        var code: String? = null
        var description: String? = null
        var reason: String? = null
        var data: Map<String, Any?>? = null
        var correlationId: String? = null
        var canonicalCode: String? = null

        // The mask starts with every bit set; each optional field that is read clears its own bit,
        // from bit 1 (0x2) for description up to bit 5 (0x20) for canonicalCode.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for code throws here, while an absent code is only
                    // caught when the object is built.
                    code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    correlationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    canonicalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        // -1 with bits 1 through 5 cleared is -63, so it means every optional field was present.
        // For example, if only "reason" is absent, the mask is -59 and the defaults constructor is
        // used.
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask == -63) {
            return ServiceError(
                code ?: throw Util.missingProperty("code", "code", reader),
                description,
                reason,
                data,
                correlationId,
                canonicalCode)
        } else {
            // Kotlin's synthetic constructor takes the six values, then the mask, where a set bit
            // means that parameter uses its default, and then a marker argument that is passed as
            // null.
            val localConstructor = constructorRef
                    ?: run {
                        val newConstructor = ServiceError::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Map::class.java,
                                String::class.java,
                            String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                        constructorRef = newConstructor
                        newConstructor
                    }
            return localConstructor.newInstance(if (code == null) throw
            Util.missingProperty(
                    "code", "code", reader) else code, description, reason, data,
                    correlationId, canonicalCode, mask, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null, so nullable values need the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("correlationId")
        nullableStringAdapter.toJson(writer, value_.correlationId)
        writer.name("canonicalCode")
        nullableStringAdapter.toJson(writer, value_.canonicalCode)
        writer.endObject()
    }
}
