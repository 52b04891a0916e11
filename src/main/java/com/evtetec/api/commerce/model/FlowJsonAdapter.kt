/*
 * Converts a Flow to and from a JSON object holding "screens" and "decisions" lists, passing each
 * list to an adapter that Moshi builds for List<Screen> or List<Decision>. Reading tracks in a bit
 * mask which keys appeared, then calls the plain constructor or a reflective defaults constructor
 * so that absent lists take their declared defaults. Writing names both keys.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowJsonAdapter(moshi: Moshi) : JsonAdapter<Flow>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("screens", "decisions")

    private val listOfScreenAdapter: JsonAdapter<List<Screen>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Screen::class.java), emptySet(),
        "screens")

    private val listOfDecisionAdapter: JsonAdapter<List<Decision>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Decision::class.java), emptySet(),
        "decisions")

    @Volatile
    private var constructorRef: Constructor<Flow>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Flow)"

    override fun fromJson(reader: JsonReader): Flow {
        // Bit 0 stands for screens and bit 1 for decisions, and each is cleared only after a
        // non-null list was read for that key.
        var mask0 = -1
        var screens: List<Screen>? = null
        var decisions: List<Decision>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either list throws instead of falling back to the
                    // empty default.
                    screens = listOfScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screens", "screens", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    decisions = listOfDecisionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decisions", "decisions", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"screens":[]} clears only bit 0 and leaves 0xfffffffe, so the reflective
        // path supplies the empty default for decisions. With both keys mask0 is 0xfffffffc, and
        // the !! checks hold because both bits were cleared after non-null assignments.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Flow(screens!!, decisions!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor =
                this.constructorRef ?:
                    Flow::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // Unread parameters are passed as null and replaced by their defaults according to the
            // bits still set in mask0.
            localConstructor.newInstance(
                screens,
                decisions,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Flow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screens")
        listOfScreenAdapter.toJson(writer, value.screens)
        writer.name("decisions")
        listOfDecisionAdapter.toJson(writer, value.decisions)
        writer.endObject()
    }
}
