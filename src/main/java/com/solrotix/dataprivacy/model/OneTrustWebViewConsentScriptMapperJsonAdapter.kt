/*
 * Moshi adapter that reads and writes OneTrustWebViewConsentScriptMapper as a JSON object of five
 * nullable strings. fromJson matches names against a prebuilt options table and records which
 * fields appeared in a bit mask. It calls the primary constructor when all five fields are present
 * and otherwise calls a cached reflective defaults constructor that fills in the rest. toJson
 * writes every field name in a fixed order.
 */
package com.solrotix.dataprivacy.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OneTrustWebViewConsentScriptMapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OneTrustWebViewConsentScriptMapper>() {
    /**
     * selectName returns the index into this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "groups",
            "USPrivacy",
            "consentedDate",
            "addtlString",
            "tcString",
        )

    /**
     * A single nullable String adapter serves all five fields because they share one type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "groups",
        )

    /**
     * Cache for the reflective constructor; if two threads race on the first call, the lookup is
     * simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<OneTrustWebViewConsentScriptMapper>? = null

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(")
                .append("OneTrustWebViewConsentScriptMapper")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): OneTrustWebViewConsentScriptMapper? {
        reader.beginObject()
        var groups: String? = null
        var usPrivacy: String? = null
        var consentedDate: String? = null
        var addtlString: String? = null
        var tcString: String? = null
        // mask0 starts with every bit set, and each field that is read clears its own bit, from
        // bit 0 for groups to bit 4 for tcString, so a bit that stays set marks an absent field.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groups = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    usPrivacy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    consentedDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    addtlString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    tcString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                -1 -> {
                    // Unknown names, for which selectName returns -1, are skipped along with their
                    // values so that parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFE0 has every bit set except the low five, meaning all fields were present. For
        // example, JSON holding only groups and tcString leaves mask0 at 0xFFFF_FFEE, so the
        // defaults constructor runs and the three missing fields get their defaults.
        return if (mask0 == 0xFFFF_FFE0.toInt()) {
            OneTrustWebViewConsentScriptMapper(
                groups = groups,
                usPrivacy = usPrivacy,
                consentedDate = consentedDate,
                addtlString = addtlString,
                tcString = tcString,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which is looked up once and cached.
            val localConstructorRef = this.constructorRef ?: OneTrustWebViewConsentScriptMapper::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults, and the trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                groups, // 0
                usPrivacy, // 1
                consentedDate, // 2
                addtlString, // 3
                tcString, // 4
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OneTrustWebViewConsentScriptMapper?,
    ) {
        // A null value is rejected instead of being written as JSON null, so null handling falls
        // to a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        stringAdapter.toJson(writer, value.groups)
        writer.name("USPrivacy")
        stringAdapter.toJson(writer, value.usPrivacy)
        writer.name("consentedDate")
        stringAdapter.toJson(writer, value.consentedDate)
        writer.name("addtlString")
        stringAdapter.toJson(writer, value.addtlString)
        writer.name("tcString")
        stringAdapter.toJson(writer, value.tcString)
        writer.endObject()
    }
}
