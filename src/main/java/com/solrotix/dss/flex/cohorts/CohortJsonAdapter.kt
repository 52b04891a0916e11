/*
 * Converts Cohort to and from JSON, treating every field as optional and nullable. fromJson
 * records in a bit mask whether affiliateId was present. When it was, the normal constructor is
 * called. Otherwise the Kotlin defaults constructor is found by reflection, cached, and passed the
 * mask, so affiliateId takes its declared default.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CohortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cohort>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "provider",
            "affiliateId")

    /**
     * Typed as nullable, so a JSON null for any of the three keys simply yields null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a value written by one
     * thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Cohort>? = null

    override fun fromJson(reader: JsonReader): Cohort {
        var type: String? = null
        var provider: String? = null
        var affiliateId: String? = null
        // Bit 2 cleared means affiliateId was present; otherwise its default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                1 -> provider = stringAdapter.fromJson(reader)
                2 -> {
                    affiliateId = stringAdapter.fromJson(reader)
                    // -1 has all bits set. Masking with 0xfffffffb clears only bit 2, which gives
                    // -5, the value tested below.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means affiliateId was read, so every argument is known and no default is
        // needed.
        return if (mask0 == 0xfffffffb.toInt()) {
            Cohort(
                type = type,
                provider = provider,
                affiliateId = affiliateId
                )
        } else {
            // The lookup happens only on the first call that lacks affiliateId. The extra Int and
            // marker parameters belong to the Kotlin defaults constructor.
            val localConstructor: Constructor<Cohort> = this.constructorRef ?:
            Cohort::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is still -1 here, so affiliateId takes its default value. The trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                type,
                provider,
                affiliateId,
                mask0,
                null
                )
        }
    }

    /**
     * All three keys are written in a fixed order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: Cohort?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("affiliateId")
        stringAdapter.toJson(writer, value_.affiliateId)
        writer.endObject()
    }

    /**
     * 28 = 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Cohort").append(')') }
}
