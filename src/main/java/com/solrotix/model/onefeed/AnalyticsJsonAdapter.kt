package com.solrotix.model.onefeed

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import unnamed.ed6
import unnamed.gd6
import unnamed.nd6
import unnamed.wc6

class AnalyticsJsonAdapter(moshi: gd6) : wc6<Analytics>() {
    @Volatile
    private var constructorRef: Constructor<Analytics>? = null

    private val options: JsonReader.a = JsonReader.a.a("eventName", "gameId", "sportName")
    private val nullableStringAdapter: wc6<String?> = moshi.d(String::class.java, emptySet(), "eventName")
    /**
     * Uses the boxed Long so a JSON null decodes to null rather than failing as a primitive.
     */
    private val nullableLongAdapter: wc6<Long?> = moshi.d(Long::class.javaObjectType, emptySet(), "gameId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Analytics)"

    override fun fromJson(reader: JsonReader): Analytics {
        var result0: String? = null
        var result1: Long? = null
        var result2: String? = null
        // Bit n stays set while field n is absent, selecting its default in the constructor.
        var mask0 = -1
        reader.c()
        while (reader.h()) {
            // Indexes follow the option order: 0 eventName, 1 gameId, 2 sportName.
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.w()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    result1 = nullableLongAdapter.fromJson(reader)
                    // Clears bit 1; reading only gameId gives mask -3.
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
            }
        }
        reader.e()
        // Synthetic defaults constructor; mask0 marks the fields left at their default value
        val localConstructor: Constructor<Analytics> = this.constructorRef
                ?: Analytics::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, nd6.c).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the defaults constructor.
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                mask0,
                null
        )
    }

    override fun toJson(writer: ed6, value: Analytics?) {
        // Null values throw; use nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.i("eventName")
        nullableStringAdapter.toJson(writer, value.eventName)
        writer.i("gameId")
        // A null gameId is written through the nullable adapter.
        nullableLongAdapter.toJson(writer, value.gameId)
        writer.i("sportName")
        nullableStringAdapter.toJson(writer, value.sportName)
        writer.f()
    }
}
