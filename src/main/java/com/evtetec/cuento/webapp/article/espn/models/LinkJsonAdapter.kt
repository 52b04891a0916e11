/*
 * Reads and writes Link as a JSON object with optional action and text keys, delegating the action
 * value to the adapter Moshi supplies for Action. fromJson records in a two-bit mask which keys
 * appeared. When both appeared it calls the Link constructor directly; otherwise it calls the
 * cached synthetic default-argument constructor so missing properties keep their defaults. toJson
 * writes both keys.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun toString(): String = Strings.buildString(26, "GeneratedJsonAdapter(Link)")

    override fun fromJson(reader: JsonReader): Link {
        var action: Action? = null
        var text: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x01 and 0x02 cleared, meaning both keys were read. With only text
        // present, mask is -3 and the reflective path runs.
        if (mask == -4) {
            return Link(
                action,
                text
            )
        } else {
            // Looked up once and stored in constructorRef. The int parameter carries the mask, and
            // the marker type tells this synthetic constructor apart from the public one.
            val localConstructor: Constructor<Link> = this.constructorRef
                ?: Link::class.java.getDeclaredConstructor(
                    Action::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                action, text, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
