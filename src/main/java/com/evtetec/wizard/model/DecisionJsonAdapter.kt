/*
 * Reads and writes Decision JSON objects for Moshi. fromJson walks the object's names against a
 * fixed option list. It tracks in a bit mask which constructor defaults are still needed. When all
 * arguments are known it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor through a cached reflective handle.
 */
package com.evtetec.wizard.model

import com.evtetec.wizard.model.condition.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecisionJsonAdapter(moshi: Moshi) : JsonAdapter<Decision>() {

    /**
     * Option indices follow this order: 0 is "action", 1 is "condition", and unknown names return
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "condition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    private val nullableConditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java, emptySet(), "condition")

    override fun toString(): String = "GeneratedJsonAdapter(Decision)"

    @Volatile
    private var constructorRef: Constructor<Decision>? = null

    override fun fromJson(reader: JsonReader): Decision {
        // All bits set means every defaultable parameter still uses its default; bit 1 (value 2)
        // stands for condition.
        var constructorMask = -1
        reader.beginObject()
        var condition: Condition? = null
        var action: String? = null
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values, so extra JSON fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                (0) -> {
                    // An explicit JSON null for action throws; a missing action is caught after
                    // the loop instead.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                (1) -> {
                    condition = nullableConditionAdapter.fromJson(reader)
                    // Clearing bit 1 records that condition was given, even when its JSON value
                    // was null.
                    constructorMask = constructorMask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, meaning condition was present, so the primary constructor
        // can be called directly.
        if (constructorMask == (-3)) {
            return if (action == null) throw Util.missingProperty("action", "action", reader) else Decision(action, condition)
        }

        // The defaults constructor takes the two fields, the mask and a marker. Its lookup is
        // cached in a volatile field; two threads racing here only repeat the lookup.
        val constructorRef = this.constructorRef ?: Decision::class.java.getDeclaredConstructor(String::class.java, Condition::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, {"action":"x"} leaves the mask at -1, so the constructor applies
        // condition's default of null.
        return constructorRef.newInstance(action ?: throw Util.missingProperty("action", "action", reader), condition, constructorMask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Decision?) {
        if (value_ == null) {
            // Writing a null Decision fails here; nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("condition")
        // The condition name is written even when its value is null.
        nullableConditionAdapter.toJson(writer, value_.condition)

        writer.endObject()
    }
}
