/*
 * Decodes and encodes LinkLanguageMessage with a JsonReader. It tracks which keys with defaults
 * were seen, so Kotlin defaults apply to the absent ones. All three fields go through nullable
 * adapters, so explicit JSON nulls are accepted; a missing commandName stays null, and unknown
 * keys are skipped. When params and callBack both appeared, the primary constructor is called
 * directly. Otherwise the constructor that takes a default mask is found once by reflection,
 * cached in constructorRef, and invoked with the mask.
 */
package com.solrotix.linklanguage.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkLanguageMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkLanguageMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commandName", "params",
            "callBack")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "commandName")
    private val nullableMessageParamsAdapter: JsonAdapter<MessageParams?> =
            moshi.adapter(MessageParams::class.java, emptySet(), "params")

    /**
     * Volatile, so a cached constructor is visible to other threads. Two threads that race may
     * each do the lookup, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<LinkLanguageMessage>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LinkLanguageMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkLanguageMessage {
        var commandName: String? = null
        var params: MessageParams? = null
        var callBack: String? = null
        // A set bit means use the default: bit 1 is params and bit 2 is callBack. commandName has
        // no default and so no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commandName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    params = nullableMessageParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    callBack = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both keys were present. Example:
        // {"commandName":"version"} leaves mask0 at -1, so the reflective path runs and params and
        // callBack take their null defaults.
        if (mask0 == 0xfffffff9.toInt()) {
            return LinkLanguageMessage(
                    commandName = commandName,
                    params = params,
                    callBack = callBack,
            )
        } else {
            val localConstructor: Constructor<LinkLanguageMessage> =
                    this.constructorRef ?:
                            LinkLanguageMessage::class.java.getDeclaredConstructor(String::class.java,
                            MessageParams::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    commandName,
                    params,
                    callBack,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LinkLanguageMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commandName")
        nullableStringAdapter.toJson(writer, value_.commandName)
        writer.name("params")
        nullableMessageParamsAdapter.toJson(writer, value_.params)
        writer.name("callBack")
        nullableStringAdapter.toJson(writer, value_.callBack)
        writer.endObject()
    }
}
