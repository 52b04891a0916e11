/*
 * Converts Provider objects to and from JSON with Moshi. fromJson matches each key against
 * options, hands the value to a per-type adapter, and records in a bit mask which optional
 * properties appeared. When all three optional properties appeared, it calls the Provider
 * constructor directly. Otherwise it calls Kotlin's default-arguments constructor, which it finds
 * by reflection and caches in constructorRef, so absent properties take their declared defaults.
 * toJson writes all four properties in a fixed order.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Provider]; falls back to the default-arguments constructor
 * when optional properties are missing from the JSON.
 */
internal class ProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Provider>() {

    /**
     * The order of the keys sets the indexes selectName returns: 0 identifier, 1 purposes, 2
     * categoryID, 3 vendor.
     */
    private val options = JsonReader.Options.of(
        "identifier",
        "purposes",
        "categoryID",
        "vendor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "purposes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryId"
    )

    private val nullableVendorAdapter: JsonAdapter<Vendor?> = moshi.adapter(
        Vendor::class.java,
        emptySet(),
        "vendor"
    )

    /**
     * Set the first time the default-arguments path runs. Concurrent first calls may each look the
     * constructor up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Provider>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Provider)"

    override fun fromJson(reader: JsonReader): Provider? {
        var identifier: String? = null
        var purposes: List<String>? = null
        var categoryId: String? = null
        var vendor: Vendor? = null
        // Starts with all bits set. Reading purposes, categoryId or vendor clears bit 1, 2 or 3,
        // and a bit still set later means "use the default". Bit 0 belongs to identifier, which
        // has no default, so it stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    // An explicit JSON null is kept and still clears the bit, so the result holds
                    // null purposes; an absent key yields the emptyList default instead.
                    purposes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    vendor = nullableVendorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF1 is every bit set except bits 1 to 3, so all optional keys were read. For
        // example, a JSON object with only purposes gives 0xFFFFFFFD and takes the reflective
        // path.
        if (mask0 == 0xFFFFFFF1.toInt()) {
            return Provider(
                identifier = identifier ?: throw Util.missingProperty(
                    "identifier",
                    "identifier",
                    reader
                ),
                purposes = purposes,
                categoryId = categoryId,
                vendor = vendor
            )
        }
        val localConstructorRef = this.constructorRef
        val constructorRef = localConstructorRef
            ?: Provider::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Vendor::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // identifier is checked first, so a missing key throws missingProperty before
        // construction. The trailing null fills the marker parameter.
        val result = constructorRef.newInstance(
            identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            purposes,
            categoryId,
            vendor,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Provider?) {
        // A null Provider throws instead of writing JSON null; callers need nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("purposes")
        nullableListOfStringAdapter.toJson(writer, value_.purposes)
        writer.name("categoryID")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("vendor")
        nullableVendorAdapter.toJson(writer, value_.vendor)
        writer.endObject()
    }
}
