package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import unnamed.ed6
import unnamed.gd6
import unnamed.nd6
import unnamed.wc6

class ActionJsonAdapter(moshi: gd6) : wc6<Action>() {
    @Volatile
    private var constructorRef: Constructor<Action>? = null

    /**
     * Option order fixes the indexes matched in fromJson: 0 fullURL, 1 type, 2 url.
     */
    private val options: JsonReader.a = JsonReader.a.a("fullURL", "type", "url")
    private val nullableStringAdapter: wc6<String?> = moshi.d(String::class.java, emptySet(), "fullURL")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Action)"

    override fun fromJson(reader: JsonReader): Action {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        // All bits start set; clearing bit n means field n was present in the JSON, even as an
        // explicit null.
        var mask0 = -1
        reader.c()
        while (reader.h()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.w()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, e.g. -1 becomes -2 once fullURL is read.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 for type; with fullURL also read the mask is -4.
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 for url; all three read leaves mask -8.
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
            }
        }
        reader.e()
        // Synthetic defaults constructor; mask0 marks the fields left at their default value
        val localConstructor: Constructor<Action> = this.constructorRef
                ?: Action::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, nd6.c).also { this.constructorRef = it }
        // Fields whose bit is still set take their declared default instead of the passed null.
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                mask0,
                null
        )
    }

    override fun toJson(writer: ed6, value: Action?) {
        // A null value throws; callers needing null output must wrap the adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.i("fullURL")
        nullableStringAdapter.toJson(writer, value.fullURL)
        writer.i("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.i("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.f()
    }
}
