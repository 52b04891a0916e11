/*
 * Reads and writes Condition as JSON with Moshi, including nested conditions, which go back
 * through Moshi's adapter for Condition. Each JSON name is matched against options, its value is
 * parsed by a per-type adapter created at construction, and a bit mask records which defaulted
 * properties appeared. After the object closes, the mask picks between the ordinary constructor
 * and Kotlin's synthetic defaults constructor, which is found by reflection once and then cached.
 * Writing goes through the properties in declaration order.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("comparator", "condition", "conditions", "token", "type", "value")

    private val nullableComparatorAdapter: JsonAdapter<Comparator?> =
        moshi.adapter(Comparator::class.java, emptySet(), "comparator")

    private val nullableConditionAdapter: JsonAdapter<Condition?> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Condition::class.java),
            emptySet(),
            "conditions"
        )

    /**
     * Serves both token and value, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val typeAdapter: JsonAdapter<Type> =
        moshi.adapter(Type::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Condition>? = null

    override fun toString() = "GeneratedJsonAdapter(Condition)"

    override fun fromJson(reader: JsonReader): Condition {
        var comparator: Comparator? = null
        var condition: Condition? = null
        var conditions: List<Condition>? = null
        var token: String? = null
        var type: Type? = null
        var value: String? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    comparator = nullableComparatorAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    condition = nullableConditionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    conditions = listOfConditionAdapter.fromJson(reader)
                    // conditions may be absent and take its default, but an explicit null is
                    // rejected because the property itself is non-null.
                    if (conditions == null) {
                        throw Util.unexpectedNull(
                            "conditions",
                            "conditions",
                            reader
                        )
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                // type clears no mask bit because it has no default; its absence is caught only
                // when the Condition is built.
                4 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }
                5 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

            }
        }
        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used directly;
        // otherwise the synthetic defaults constructor is invoked with the mask
        return if (mask0 == -48) {
            @Suppress("UNCHECKED_CAST")
            Condition(
                comparator = comparator,
                condition = condition,
                conditions = conditions!!,
                token = token,
                type = type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                ),
                value = value
            )
        } else {
            // Kotlin's defaults constructor takes the six properties, then the mask, then a
            // DefaultConstructorMarker; each set bit tells it to substitute that parameter's
            // default, such as emptyList() for a missing conditions.
            val localConstructor = this.constructorRef
                ?: Condition::class.java.getDeclaredConstructor(
                    Comparator::class.java,
                    Condition::class.java,
                    List::class.java,
                    String::class.java,
                    Type::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {

                    this.constructorRef = it
                }

            // The trailing null fills the marker parameter; type is still checked here because it
            // has no default to fall back on.
            localConstructor.newInstance(
                comparator,
                condition,
                conditions,
                token,
                type ?: throw Util.missingProperty("type", "type", reader),
                value,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Condition?) {
        // Null is rejected rather than written; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comparator")
        nullableComparatorAdapter.toJson(writer, value.comparator)
        writer.name("condition")
        nullableConditionAdapter.toJson(writer, value.condition)
        writer.name("conditions")
        listOfConditionAdapter.toJson(writer, value.conditions)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()

    }
}
