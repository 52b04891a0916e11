/*
 * Reads and writes Condition objects as JSON objects with six fields, recursing through Moshi for
 * nested conditions. Parsing collects each field into a local, marks in a bitmask which optional
 * fields appeared, then calls Condition's defaults constructor so absent fields take their
 * declared defaults. Writing emits all six fields in a fixed order.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
    /**
     * Filled on the first parse and reused; concurrent first parses may each look it up, and
     * whichever write lands last stays.
     */
    @Volatile
    private var constructorRef: Constructor<Condition>? = null

    /**
     * The index order here is what selectName returns and what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "comparator", "condition", "conditions", "token", "type", "value")
    private val nullableComparatorAdapter: JsonAdapter<Comparator?> =
            moshi.adapter<Comparator?>(Comparator::class.java, emptySet(), "comparator")
    /**
     * Obtained from Moshi, so a nested condition and list elements are parsed by a Condition
     * adapter again.
     */
    private val nullableConditionAdapter: JsonAdapter<Condition?> =
            moshi.adapter<Condition?>(Condition::class.java, emptySet(), "condition")
    private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
            moshi.adapter<List<Condition>>(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(), "conditions")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "token")
    private val typeAdapter: JsonAdapter<Type> =
            moshi.adapter<Type>(Type::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(Condition)"

    override fun fromJson(reader: JsonReader): Condition {
        reader.beginObject()
        var comparator: Comparator? = null
        var condition: Condition? = null
        var conditions: List<Condition>? = null
        var token: String? = null
        var type: Type? = null
        var value: String? = null
        // All bits start set, meaning use the default; reading field n clears bit n. Example: JSON
        // with only type and value gives 0xFFFFFFDF, so comparator, condition and token become
        // null and conditions an empty list.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comparator = nullableComparatorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    condition = nullableConditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit null for conditions throws rather than falling back to the empty
                    // list.
                    conditions = listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions", "conditions", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    // Type clears no mask bit; a missing type is reported by the missingProperty
                    // check at construction.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                5 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Cached synthetic defaults constructor; the mask marks which arguments were read
        val localConstructor: Constructor<Condition> = this.constructorRef
                ?: Condition::class.java.getDeclaredConstructor(Comparator::class.java,
                        Condition::class.java, List::class.java, String::class.java, Type::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the constructor-marker parameter.
        return localConstructor.newInstance(comparator, condition, conditions, token,
                type ?: throw Util.missingProperty("type", "type", reader), value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Condition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is named and handed to its adapter, in the same order as the options list.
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
