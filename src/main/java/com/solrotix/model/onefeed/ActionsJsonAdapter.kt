/*
 * Reads and writes Actions as a JSON object with the keys inline, swipe and tap. Each value goes
 * to an adapter taken from Moshi, one for a list of Inline, one for a list of Swipe and one for a
 * Tap. It calls the Actions constructor directly, with no mask, because every property is passed
 * even when its key was absent, and an absent key is passed as null. Writing refuses a null
 * Actions.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inline", "swipe", "tap")
    /**
     * The JSON key inline maps to the property inlineAction, and the last argument names that
     * property in Moshi's error messages.
     */
    private val nullableListOfInlineAdapter: JsonAdapter<List<Inline>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java), emptySet(), "inlineAction")
    private val nullableListOfSwipeAdapter: JsonAdapter<List<Swipe>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Swipe::class.java), emptySet(), "swipe")
    private val nullableTapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Actions)"

    override fun fromJson(reader: JsonReader): Actions {
        var result0: List<Inline>? = null
        var result1: List<Swipe>? = null
        var result2: Tap? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, and if a known key appears twice, the later value
                    // replaces the earlier one.
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableListOfInlineAdapter.fromJson(reader)
                }
                1 -> {
                    result1 = nullableListOfSwipeAdapter.fromJson(reader)
                }
                2 -> {
                    result2 = nullableTapAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // With no known keys, for example from {}, the result is Actions(null, null, null).
        return Actions(
                inlineAction = result0,
                swipe = result1,
                tap = result2
        )
    }

    override fun toJson(writer: JsonWriter, value: Actions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are always written in the order inline, swipe, tap.
        writer.beginObject()
        writer.name("inline")
        nullableListOfInlineAdapter.toJson(writer, value.inlineAction)
        writer.name("swipe")
        nullableListOfSwipeAdapter.toJson(writer, value.swipe)
        writer.name("tap")
        nullableTapAdapter.toJson(writer, value.tap)
        writer.endObject()
    }
}
