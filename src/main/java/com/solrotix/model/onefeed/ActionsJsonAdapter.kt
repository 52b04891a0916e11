package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import unnamed.ed6
import unnamed.gd6
import unnamed.id6
import unnamed.wc6

class ActionsJsonAdapter(moshi: gd6) : wc6<Actions>() {
    /**
     * Index 0 reads the JSON key inline, which maps to inlineAction.
     */
    private val options: JsonReader.a = JsonReader.a.a("inline", "swipe", "tap")
    private val nullableListOfInlineAdapter: wc6<List<Inline>?> = moshi.d(id6.e(List::class.java, Inline::class.java), emptySet(), "inlineAction")
    private val nullableListOfSwipeAdapter: wc6<List<Swipe>?> = moshi.d(id6.e(List::class.java, Swipe::class.java), emptySet(), "swipe")
    private val nullableTapAdapter: wc6<Tap?> = moshi.d(Tap::class.java, emptySet(), "tap")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Actions)"

    /**
     * Missing keys simply stay null, so no mask or defaults constructor is needed.
     */
    override fun fromJson(reader: JsonReader): Actions {
        var result0: List<Inline>? = null
        var result1: List<Swipe>? = null
        var result2: Tap? = null
        reader.c()
        while (reader.h()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.w()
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
        reader.e()
        // Duplicate keys keep the last value read.
        return Actions(
                inlineAction = result0,
                swipe = result1,
                tap = result2
        )
    }

    override fun toJson(writer: ed6, value: Actions?) {
        // A null value throws; wrap with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Writes the renamed key inline so output matches what fromJson accepts.
        writer.i("inline")
        nullableListOfInlineAdapter.toJson(writer, value.inlineAction)
        writer.i("swipe")
        nullableListOfSwipeAdapter.toJson(writer, value.swipe)
        writer.i("tap")
        nullableTapAdapter.toJson(writer, value.tap)
        writer.f()
    }
}
