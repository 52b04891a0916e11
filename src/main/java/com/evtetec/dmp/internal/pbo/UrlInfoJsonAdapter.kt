package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes UrlInfo.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class UrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UrlInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "tracking", "base", "queryParams")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableMapOfStringMapStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "tracking")

    @Volatile
    private var constructorRef: Constructor<UrlInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UrlInfo)"

    override fun fromJson(reader: JsonReader): UrlInfo {
        var url: String? = null
        var tracking: Map<String, Map<String, Any>>? = null
        var base: String? = null
        var queryParams: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tracking = nullableMapOfStringMapStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    queryParams = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return UrlInfo(
                url = url,
                tracking = tracking,
                base = base,
                queryParams = queryParams
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<UrlInfo> = this.constructorRef
                ?: UrlInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                tracking,
                base,
                queryParams,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UrlInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tracking")
        nullableMapOfStringMapStringAnyAdapter.toJson(writer, value_.tracking)
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("queryParams")
        nullableStringAdapter.toJson(writer, value_.queryParams)
        writer.endObject()
    }
}
