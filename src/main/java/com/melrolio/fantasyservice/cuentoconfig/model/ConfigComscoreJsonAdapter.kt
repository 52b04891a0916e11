/*
 * Reads and writes ConfigComscore as a JSON object with the keys enabled, appName, id and
 * platform, and one string adapter serves all three string fields. fromJson clears one bit of
 * mask0 per key seen. It uses the plain constructor only when all four keys were present;
 * otherwise a reflective constructor, cached after first use, fills the missing fields with
 * defaults. toJson writes all four keys in the same order.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigComscoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigComscore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "appName",
            "id", "platform")

    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enabled")

    /**
     * The adapter is typed nullable, so a JSON null for appName, id or platform is stored; only
     * enabled gets a null check in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appName")

    @Volatile
    private var constructorCache: Constructor<ConfigComscore>? = null

    override fun fromJson(reader: JsonReader): ConfigComscore {
        var enabled: Boolean? = false
        var appName: String? = null
        var id: String? = null
        var platform: String? = null

        reader.beginObject()
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the null is passed on as given
                    // rather than replaced by the default; both are null, so the result is the
                    // same.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are cleared. With only enabled and id present, mask0 ends
        // at 0xfffffffa with bits 1 and 3 still set, so the reflective path gives appName and
        // platform their null defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            ConfigComscore(
                    enabled!!,
                    appName,
                    id,
                    platform)
        } else {
            val localConstructor: Constructor<ConfigComscore>? = this.constructorCache ?: ConfigComscore::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@ConfigComscoreJsonAdapter.constructorCache = it }
            localConstructor!!.newInstance(
                    enabled,
                    appName,
                    id,
                    platform,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigComscore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)

        writer.name("appName")
        stringAdapter.toJson(writer,  value_.appName)

        writer.name("id")
        stringAdapter.toJson(writer,  value_.id)

        writer.name("platform")
        stringAdapter.toJson(writer,  value_.platform)

        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 prefix characters, 14 for ConfigComscore and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ConfigComscore").append(')')
        }
}
