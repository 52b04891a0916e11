/*
 * Gson factory for types with @SerializeNull fields. Reading goes straight to the delegate
 * adapter. Writing builds the delegate's JSON tree, drops the nulls of every other declared field,
 * and writes the tree with null serialization on, so the marked fields appear as explicit nulls.
 * Types without such fields get null, which leaves Gson's normal adapter in place.
 */
package com.jalnovo.sdk.internal.networking.converters

import com.fentatia.shadow.gson.Gson
import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonNull
import com.fentatia.shadow.gson.TypeAdapter
import com.fentatia.shadow.gson.TypeAdapterFactory
import com.fentatia.shadow.gson.reflect.TypeToken
import com.fentatia.shadow.gson.stream.JsonReader
import com.fentatia.shadow.gson.stream.JsonWriter
import com.jalnovo.sdk.internal.networking.converters.annotations.SerializeNull

internal class SerializableAsNullConverter : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // declaredFields covers only the raw class, not its superclasses, so annotations on
        // inherited fields are ignored.
        val allFields = type.rawType.declaredFields
        val allMarkedAsAnnotations = allFields
            .filter { field ->
                field.declaredAnnotations.filterIsInstance<SerializeNull>().isNotEmpty()
            }
        val nullFields = allMarkedAsAnnotations
            .map { it.name }

        if (nullFields.isEmpty()) return null

        // Removal matches JSON keys against Java field names, so a field whose JSON key differs,
        // for example through @SerializedName, keeps whatever the delegate wrote.
        val nonNullableFields = allFields.map {
            it.name
        } - nullFields

        return object : TypeAdapter<T>() {
            /**
             * getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
             * otherwise use and this adapter does not call itself.
             */
            private val delegateAdapter: TypeAdapter<T> =
                gson.getDelegateAdapter(this@SerializableAsNullConverter, type)

            private val elementAdapter: TypeAdapter<JsonElement> =
                gson.getAdapter(JsonElement::class.java)

            override fun read(reader: JsonReader): T? {
                return delegateAdapter.read(reader)
            }

            override fun write(writer: JsonWriter, value: T?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // asJsonObject throws for values that do not serialize to an object.
                val initialJsonTree = delegateAdapter.toJsonTree(value).asJsonObject
                // Only fields marked with @SerializeNull keep their explicit nulls
                nonNullableFields.forEach { fieldName ->
                    if (initialJsonTree[fieldName] is JsonNull) {
                        initialJsonTree.remove(fieldName)
                    }
                }
                // Set so the remaining nulls, which all belong to SerializeNull fields, survive
                // writing; the shared writer's previous setting is restored afterwards.
                val previousSerializeNulls = writer.serializeNulls
                writer.serializeNulls = true
                try {
                    elementAdapter.write(writer, initialJsonTree)
                } finally {
                    writer.serializeNulls = previousSerializeNulls
                }
            }
        }
    }
}
