/*
 * Reads and writes a Rectangle as a JSON object with float keys x, y, width and height. fromJson
 * reads each known key into a local and clears one mask bit per key seen. When all four keys
 * arrive it calls the constructor directly; otherwise it passes the values and the mask to a
 * reflected constructor, which is cached. toJson writes the four keys in fixed order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class RectangleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rectangle>() {

    /**
     * Filled on the first fromJson call that takes the mask path; a race between threads only
     * means each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Rectangle>? = null

    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Rectangle)") }

    override fun fromJson(reader: JsonReader): Rectangle {
        var x: Float = 0F
        var y: Float = 0F
        var width: Float = 0F
        var height: Float = 0F
        // Starts with every bit set; keys x, y, width and height clear bits 1, 2, 4 and 8, so a
        // repeated key just overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and (8.inv())
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present leaves 0xfffffff0; if only height is missing, the mask is
        // 0xfffffff8 and the reflective path below runs.
        if (mask == 0xfffffff0.toInt()) {
            return Rectangle(
                x = x,
                y = y,
                width = width,
                height = height)
        }
        var constructorRef: Constructor<Rectangle>? = this.constructorRef
        if (constructorRef == null) {
            constructorRef = Rectangle::class.java.getDeclaredConstructor(Float::class.java, Float::class.java, Float::class.java, Float::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(x, y, width, height, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Rectangle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        floatAdapter.toJson(writer, value_.x)
        writer.name("y")
        floatAdapter.toJson(writer, value_.y)
        writer.name("width")
        floatAdapter.toJson(writer, value_.width)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
