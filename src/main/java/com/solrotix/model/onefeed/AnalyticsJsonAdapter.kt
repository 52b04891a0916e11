/*
 * Reads and writes Analytics as a JSON object with the keys eventName, gameId and sportName. The
 * two text fields share one nullable string adapter, and gameId uses a boxed Long adapter. Reading
 * skips unknown keys and clears one mask bit for each known key it finds. It then calls the cached
 * defaults constructor, so any field whose key was absent keeps its default. Writing refuses a
 * null value and hands all three keys to the writer in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {
    @Volatile
    private var constructorRef: Constructor<Analytics>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("eventName", "gameId", "sportName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * Asking for the boxed Long type gives a nullable adapter, so a JSON null gameId becomes null
     * instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "gameId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Analytics)"

    override fun fromJson(reader: JsonReader): Analytics {
        var result0: String? = null
        var result1: Long? = null
        var result2: String? = null
        // Bit 0 is eventName, bit 1 is gameId and bit 2 is sportName. For example, {"gameId": 5}
        // gives -1 and 0xfffffffd, which leaves bits 0 and 2 set, so both names take their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The unknown name and its whole value are skipped, including nested objects.
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    // A gameId that cannot be read as a Long makes parsing fail here.
                    result1 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor; mask0 marks the fields left at their default value
        val localConstructor: Constructor<Analytics> = this.constructorRef
                ?: Analytics::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter, and mask0 tells it which
        // arguments to replace with defaults.
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Analytics?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is eventName, gameId, sportName, whatever the order was in the input.
        writer.beginObject()
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value.eventName)
        writer.name("gameId")
        nullableLongAdapter.toJson(writer, value.gameId)
        writer.name("sportName")
        nullableStringAdapter.toJson(writer, value.sportName)
        writer.endObject()
    }
}
