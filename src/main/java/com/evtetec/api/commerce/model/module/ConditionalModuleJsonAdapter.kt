/*
 * Reads and writes ConditionalModule as a JSON object with three required keys: module,
 * variantIdentifier and availableWhen. The module and condition values are delegated to whatever
 * adapters the supplied Moshi returns for Module and Condition. Parsing accepts the keys in any
 * order, skips unknown ones and lets a repeated key overwrite the earlier value. It throws on a
 * null value as soon as that value is read, and after the object closes it throws if a key never
 * appeared. Writing throws on a null value and otherwise emits all three keys, with the condition
 * under availableWhen.
 */
package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConditionalModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalModule>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("module", "variantIdentifier", "availableWhen")

    private val moduleAdapter: JsonAdapter<Module> =
        moshi.adapter(Module::class.java, emptySet(), "module")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "variantIdentifier")

    /**
     * The adapter is registered under the Kotlin property name condition, while the JSON key is
     * availableWhen; the error helpers below are given both names.
     */
    private val conditionAdapter: JsonAdapter<Condition> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    override fun toString(): String = Strings.buildString(39, "GeneratedJsonAdapter(ConditionalModule)")

    override fun fromJson(reader: JsonReader): ConditionalModule {
        reader.beginObject()
        var module: Module? = null
        var variantIdentifier: String? = null
        var condition: Condition? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> module = moduleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("module", "module", reader)
                1 -> variantIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantIdentifier", "variantIdentifier", reader)
                // Index 2 is the third option, availableWhen, and its value fills the condition
                // property.
                2 -> condition = conditionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("condition", "availableWhen", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated left to right, so if both module and variantIdentifier are
        // missing, the error names module.
        return ConditionalModule(module ?: throw Util.missingProperty("module", "module", reader),
            variantIdentifier ?: throw Util.missingProperty("variantIdentifier", "variantIdentifier", reader),
            condition ?: throw Util.missingProperty("condition", "availableWhen", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConditionalModule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("module")
        moduleAdapter.toJson(writer, value.module)
        writer.name("variantIdentifier")
        stringAdapter.toJson(writer, value.variantIdentifier)
        writer.name("availableWhen")
        // Writing under availableWhen rather than condition keeps the output readable by fromJson
        // above.
        conditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }
}
