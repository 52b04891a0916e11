/*
 * Converts EspnOneFeedResponse to and from a JSON object with eight fixed keys. Decoding matches
 * each key against a preselected name table, decodes the value with a per-type adapter from Moshi,
 * and clears that key's bit in a mask. The object is then built through Kotlin's default-argument
 * constructor, so keys that never appeared get their declared defaults. The string and Int
 * adapters are each shared by three properties. Encoding writes every key in declaration order and
 * refuses a null root value.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EspnOneFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EspnOneFeedResponse>() {
    /**
     * The index selectName returns drives the when branches, so inserting a key here shifts every
     * later branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "productAPIURL",
            "resultsCount", "resultsLimit", "resultsOffset", "sectionRefreshRules", "status",
            "timestamp")

    private val listOfContentAdapter: JsonAdapter<List<Content>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java),
            emptySet(), "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productAPIURL")

    /**
     * The boxed Integer type matches the Int? properties, so a JSON null decodes to null; shared
     * by resultsCount, resultsLimit and resultsOffset.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "resultsCount")

    private val nullableSectionRefreshRulesAdapter: JsonAdapter<SectionRefreshRules?> =
        moshi.adapter(SectionRefreshRules::class.java, emptySet(), "sectionRefreshRules")

    @Volatile
    private var constructorRef: Constructor<EspnOneFeedResponse>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("EspnOneFeedResponse").append(')') }

    override fun fromJson(reader: JsonReader): EspnOneFeedResponse {
        var content: List<Content>? = null
        var productAPIURL: String? = null
        var resultsCount: Int? = null
        var resultsLimit: Int? = null
        var resultsOffset: Int? = null
        var sectionRefreshRules: SectionRefreshRules? = null
        var status: String? = null
        var timestamp: String? = null
        // Bit i stands for options index i and stays set while that key is absent. Example:
        // reading only content and status clears bits 0 and 6, giving 0xffffffbe, so the other six
        // properties take defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null content fails with the exception from
                    // Util.unexpectedNull, whereas a missing content key falls back to the
                    // empty-list default.
                    content = listOfContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    productAPIURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    resultsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    resultsLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    resultsOffset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    sectionRefreshRules = nullableSectionRefreshRulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name, and unknown keys
                    // never touch the mask.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties whose bit is still set in mask0 take the constructor defaults.
        val localConstructor: Constructor<EspnOneFeedResponse> = this.constructorRef
                ?: EspnOneFeedResponse::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, SectionRefreshRules::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the parameter order given to getDeclaredConstructor; the mask marks
        // which slots take defaults and the final null fills the marker parameter.
        return localConstructor.newInstance(
                content,
                productAPIURL,
                resultsCount,
                resultsLimit,
                resultsOffset,
                sectionRefreshRules,
                status,
                timestamp,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: EspnOneFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even for null values; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("content")
        listOfContentAdapter.toJson(writer, value_.content)
        writer.name("productAPIURL")
        nullableStringAdapter.toJson(writer, value_.productAPIURL)
        writer.name("resultsCount")
        nullableIntAdapter.toJson(writer, value_.resultsCount)
        writer.name("resultsLimit")
        nullableIntAdapter.toJson(writer, value_.resultsLimit)
        writer.name("resultsOffset")
        nullableIntAdapter.toJson(writer, value_.resultsOffset)
        writer.name("sectionRefreshRules")
        nullableSectionRefreshRulesAdapter.toJson(writer, value_.sectionRefreshRules)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
