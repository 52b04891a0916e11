/*
 * Gson factory that gives enums with an @EnumFallback constant a lenient adapter. Reads match
 * serialized names case-insensitively and map unknown strings to the fallback constant, while
 * writes turn toString back into the serialized name. Non-enums and enums without a fallback get
 * null, so Gson uses another adapter.
 */
package com.jalnovo.sdk.internal.networking.converters

import com.fentatia.shadow.gson.Gson
import com.fentatia.shadow.gson.TypeAdapter
import com.fentatia.shadow.gson.TypeAdapterFactory
import com.fentatia.shadow.gson.annotations.SerializedName
import com.fentatia.shadow.gson.reflect.TypeToken
import com.fentatia.shadow.gson.stream.JsonReader
import com.fentatia.shadow.gson.stream.JsonToken
import com.fentatia.shadow.gson.stream.JsonWriter
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import java.util.Locale

internal class OpenEndedEnumConverter : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val klass = type.rawType as Class<T>
        if (!klass.isEnum) return null
        // klass.fields lists public fields, which include enum constants; the first one carrying
        // @EnumFallback becomes the fallback.
        val fallbackField = klass.fields.find {
            it.annotations
                .filterIsInstance<EnumFallback>()
                .isNotEmpty()
        } ?: return null

        val mappedValues = mutableMapOf<String, Pair<String, T?>>()
        val mappedValuesWrite = mutableMapOf<String, String>()
        klass.enumConstants.map { enumValue ->
            val foundField = klass.fields.find {
                it.name == (enumValue as Enum<*>).name
            }
            val serializedName = (foundField?.annotations?.find {
                it is SerializedName
            } as? SerializedName)?.value ?: enumValue.toString()
            // Keys are lowercased with the default locale, and read lowercases input the same way:
            // @SerializedName("Active") and the input "ACTIVE" both become "active". Two constants
            // whose lowercased names are equal overwrite each other, and the last one wins.
            mappedValues[serializedName.lowercase(Locale.getDefault())] =
                serializedName to enumValue
            mappedValuesWrite[enumValue.toString()] = serializedName
        }
        val serializedName = fallbackField.name
        val enumValue = klass.enumConstants.find { (it as Enum<*>).name == fallbackField.name }
        // Used by the adapter for any value that has no matching constant
        mappedValues["fallback"] = serializedName to enumValue
        return EnumFallbackTypeAdapter(mappedValues, mappedValuesWrite) as TypeAdapter<T>
    }

    class EnumFallbackTypeAdapter<T>(
        private val mappedValuesRead: Map<String, Pair<String, T?>>,
        private val mappedValuesWrite: Map<String, String>
    ) : TypeAdapter<T>() {
        override fun read(reader: JsonReader): T? {
            return if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                null
            } else {
                val value = reader.nextString()
                val item = value.lowercase(Locale.getDefault()).let {
                    mappedValuesRead[it]?.second
                }
                // create always stores the "fallback" key, so getValue cannot miss. Because that
                // key is written after the constants, it also replaces any constant whose
                // serialized name lowercases to "fallback".
                item ?: mappedValuesRead.getValue("fallback").second
            }
        }

        override fun write(writer: JsonWriter, value: T?) {
            // A null value gives a null name, which writer.value emits as JSON null.
            val name = value?.toString()
            writer.value(mappedValuesWrite[name] ?: name)
        }
    }
}
