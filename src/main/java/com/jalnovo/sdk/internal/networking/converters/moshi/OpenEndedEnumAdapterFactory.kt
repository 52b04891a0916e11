package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.Locale

/**
 * Factory for creating adapters that will deserialize open ended enums, or enums that may gain new values later.
 * Annotate the desired fallback value with @EnumFallback.
 *
 * Annotate Enums with @Json(name = "actual value to deserialize").
 */
class OpenEndedEnumAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawClazz = Types.getRawType(type)
        if (!rawClazz.isEnum) {
            return null
        }

        // Only the first annotated field is used if several carry @EnumFallback.
        val fallbackRead: Field? = rawClazz.fields.find { field ->
            field.annotations.filterIsInstance<EnumFallback>().isNotEmpty()
        }

        if (fallbackRead == null) {
            return null
        }

        // Fuzzy case-insensitive PLUS JSON Name support
        val mappedValuesRead = LinkedHashMap<String, Pair<String, Any?>>()
        // Maps toString() of each constant to its JSON name, used when writing.
        val mappedValuesWrite = LinkedHashMap<String, String>()
        (rawClazz.enumConstants as Array<Any>).map { enum ->

            // Find matching Field for name
            val field: Field? = rawClazz.fields.find { field ->
                field.name == (enum as Enum<*>).name
            }

            // Find a JSON annotation (presence of JSON name not required)
            val json: Json? = field?.annotations?.firstOrNull {
                // Without @Json the constant's toString() is used for both reading and writing.
                it is Json
            } as? Json

            val jsonAnnotationName = (json)?.name ?: enum.toString()

            // Case-insensitive lookup key
            mappedValuesRead[jsonAnnotationName.lowercase(Locale.getDefault())] = Pair(jsonAnnotationName, enum)

            mappedValuesWrite[enum.toString()] = jsonAnnotationName
        }

        val fallback = fallbackRead.name
        // Stored under the literal key "fallback", so a lowercased JSON name of "fallback" would
        // be overwritten by this entry.
        mappedValuesRead["fallback"] = Pair(fallback, (rawClazz.enumConstants as Array<Any>).find { enum -> (enum as Enum<*>).name == fallbackRead.name })

        return EnumFallbackAdapter(mappedValuesRead, mappedValuesWrite)
    }

    /**
     * Adapter to handle converting responses into Enums, with a fallback for unknown values.
     */
    class EnumFallbackAdapter<T>(private val mappedValuesRead: Map<String, Pair<String, T>>, private val mappedValuesWrite: Map<String, String>) : JsonAdapter<T>() {

        @FromJson
        override fun fromJson(reader: JsonReader): T? {
            // JSON null reads as null rather than the fallback.
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                null
            } else {
                val value = reader.nextString()
                val key = value.lowercase(Locale.getDefault())
                // Matching ignores case: "ACTIVE" and "active" hit the same entry; anything
                // unknown maps to the fallback constant.
                return mappedValuesRead[key]?.second ?: mappedValuesRead["fallback"]!!.second
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: T?) {
            val key = value?.toString()
            val jsonName = key?.let { mappedValuesWrite[key] }
            // A value missing from the write map is written as its toString() value; a null value
            // writes JSON null.
            writer.value(jsonName ?: key)
        }
    }
}
