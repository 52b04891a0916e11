/*
 * Converts a Decision to and from a JSON object with the keys "action" and "condition", passing
 * each value to an adapter taken from the given Moshi instance. Reading records in a bit mask
 * which defaulted parameters were present, then calls either the plain constructor or a
 * reflectively found defaults constructor. Writing always names both keys.
 */
package com.evtetec.api.commerce.model

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecisionJsonAdapter(moshi: Moshi) : JsonAdapter<Decision>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("action", "condition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "action")

    private val nullableConditionAdapter: JsonAdapter<Condition?> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    @Volatile
    private var constructorRef: Constructor<Decision>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Decision)"

    override fun fromJson(reader: JsonReader): Decision {
        // Has one bit per constructor parameter, all set at the start, and a cleared bit means
        // that key was read. Only bit 1 (value 2, condition) is ever cleared, because action has
        // no default.
        var mask0 = -1
        var action: String? = null
        var condition: Condition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for action throws here; a missing action key throws later, when
                    // the object is built.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                }
                1 -> {
                    condition = nullableConditionAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"action":"go"} leaves mask0 at -1, so the reflective path runs and
        // condition takes its default, while adding "condition":null makes mask0 equal 0xfffffffd
        // and the constructor is called directly.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Decision(action = action ?: throw
                Util.unexpectedNull("action", "action", reader),
                condition = condition)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor =
                this.constructorRef ?:
                    Decision::class.java.getDeclaredConstructor(
                        String::class.java,
                        Condition::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                action ?: throw Util.unexpectedNull("action", "action", reader),
                condition,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Decision?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("condition")
        nullableConditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }
}
