/*
 * Reads and writes WebViewCacheConfiguration as a three-key JSON object with Moshi. fromJson
 * matches keys against a name table, marks each key it finds in an int mask, and passes the values
 * and mask to the class's synthetic defaults constructor, so missing keys get their Kotlin
 * defaults. The constructor is found by reflection once and cached in a volatile field. toJson
 * always writes all three keys.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [WebViewCacheConfiguration]
 */
internal class WebViewCacheConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<WebViewCacheConfiguration>() {
    /**
     * The order gives the indices 0 to 2 that the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable", "cachePath",
            "cacheMode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enable")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cachePath")
    /**
     * Looked up for the primitive int type; fromJson rejects a JSON null for cacheMode.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "cacheMode")

    @Volatile
    private var constructorRef: Constructor<WebViewCacheConfiguration>? = null

    override fun fromJson(reader: JsonReader): WebViewCacheConfiguration {
        // Placeholder values only; a missing key leaves its mask bit set, and the constructor
        // applies the default.
        var enable: Boolean? = false
        var cachePath: String? = null
        var cacheMode: Int? = 0
        // Bit 0 is enable, bit 1 cachePath, bit 2 cacheMode. For example, {"enable":true} gives
        // 0xfffffffe, so cachePath and cacheMode fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enable = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enable", "enable", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is a valid cachePath and still counts as present.
                    cachePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cacheMode = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cacheMode", "cacheMode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<WebViewCacheConfiguration>? = this.constructorRef
        return if (localConstructor == null) {
            // The parameters are the three property types, the int mask, and the marker type that
            // identify the defaults constructor.
            val constructor = WebViewCacheConfiguration::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(enable, cachePath, cacheMode, mask0, null)
        } else {
            localConstructor.newInstance(enable, cachePath, cacheMode,
                    mask0, null)
        }
    }

    /**
     * Needs a non-null value; nullable output requires the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: WebViewCacheConfiguration?) {
        if (value == null) {
            throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.name("cachePath")
        stringAdapter.toJson(writer, value.cachePath)
        writer.name("cacheMode")
        intAdapter.toJson(writer, value.cacheMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebViewCacheConfiguration)"
}
