/*
 * Reads and writes a Rating as a JSON object with eight named fields, using Moshi. One String, one
 * boxed Int and one List<RatingButton> adapter are resolved from the given Moshi when the adapter
 * is built, and every field of the matching type goes through them. fromJson records in a bit mask
 * which names it saw. It then calls either the plain constructor or Kotlin's defaults constructor,
 * which is found by reflection once and cached. toJson emits the fields in the order of the
 * options list.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {

    /**
     * Each name's index here is the number selectName returns and the mask bit that field clears,
     * so this list and the when branches must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "type",
        "promptAfterCount",
        "maybeLaterCount",
        "snoozeCount",
        "title",
        "message",
        "buttons",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")
    /**
     * Uses the boxed Int type so a JSON null can be held as null; the three count fields share
     * this instance.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "promptAfterCount")
    private val buttonsAdapter: JsonAdapter<List<RatingButton>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RatingButton::class.java),
            emptySet(),
            "buttons",
        )

    @Volatile
    private var cachedConstructor: Constructor<Rating>? = null

    override fun fromJson(reader: JsonReader): Rating {
        // All 32 bits start set and reading option n clears bit n, so a set bit among the low
        // eight marks a missing field. For example, an object with only uid and title clears bits
        // 0 and 5, leaving -34.
        var mask = -1
        var uid = null as String?
        var type = null as String?
        var promptAfterCount = null as Int?
        var maybeLaterCount = null as Int?
        var snoozeCount = null as Int?
        var title = null as String?
        var message = null as String?
        var buttons = null as List<RatingButton>?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1; the name and its whole value, nested or not, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored and still clears the bit, so it counts as present and
                    // overrides any default. A repeated key overwrites the earlier value.
                    uid = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    promptAfterCount = integerAdapter.fromJson(reader)
                    mask = mask and ((1 shl 2).inv())
                }
                3 -> {
                    maybeLaterCount = integerAdapter.fromJson(reader)
                    mask = mask and ((1 shl 3).inv())
                }
                4 -> {
                    snoozeCount = integerAdapter.fromJson(reader)
                    mask = mask and ((1 shl 4).inv())
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 5).inv())
                }
                6 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 6).inv())
                }
                7 -> {
                    buttons = buttonsAdapter.fromJson(reader)
                    mask = mask and ((1 shl 7).inv())
                }
            }
        }
        reader.endObject()

        // -256 has only the low eight bits clear, meaning every field appeared and no default is
        // needed.
        return if (mask == -256) {
            Rating(
                uid = uid,
                type = type,
                promptAfterCount = promptAfterCount,
                maybeLaterCount = maybeLaterCount,
                snoozeCount = snoozeCount,
                title = title,
                message = message,
                buttons = buttons,
            )
        } else {
            // The synthetic constructor takes the eight values, the mask and a marker passed as
            // null. Each parameter whose bit is still set gets its declared default.
            val localConstructor = cachedConstructor ?: Rating::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                uid,
                type,
                promptAfterCount,
                maybeLaterCount,
                snoozeCount,
                title,
                message,
                buttons,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Rating?) {
        if (value == null) {
            // A null Rating is refused rather than written as JSON null; wrapping this adapter
            // with nullSafe() handles null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("promptAfterCount")
        integerAdapter.toJson(writer, value.promptAfterCount)
        writer.name("maybeLaterCount")
        integerAdapter.toJson(writer, value.maybeLaterCount)
        writer.name("snoozeCount")
        integerAdapter.toJson(writer, value.snoozeCount)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the built text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Rating").append(')')
    }
}
