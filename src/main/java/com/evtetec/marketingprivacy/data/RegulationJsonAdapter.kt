/*
 * Converts Regulation objects to and from JSON with Moshi. fromJson matches each key against
 * options, reads identifier through the string adapter, reads both lists through one shared
 * List<Provider> adapter, and records in a bit mask which lists appeared. When both lists are
 * present, it calls the constructor directly. Otherwise it calls the default-arguments
 * constructor, which it finds by reflection and caches in constructorRef, so missing lists become
 * empty.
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
 * Moshi adapter for [Regulation]; falls back to the default-arguments constructor
 * when optional properties are missing from the JSON.
 */
internal class RegulationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Regulation>() {

    private val options = JsonReader.Options.of(
        "identifier",
        "features",
        "providers"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )

    /**
     * Serves both features and providers, since both are List<Provider>.
     */
    private val listOfProviderAdapter: JsonAdapter<List<Provider>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Provider::class.java),
        emptySet(),
        "features"
    )

    @Volatile
    private var constructorRef: Constructor<Regulation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Regulation)"

    override fun fromJson(reader: JsonReader): Regulation? {
        var identifier: String? = null
        var features: List<Provider>? = null
        var providers: List<Provider>? = null
        // Bit 1 stands for features and bit 2 for providers. A cleared bit means the value was
        // read, and a set bit means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    // Unlike Provider's optional properties, an explicit null list is rejected
                    // with unexpectedNull rather than stored.
                    features = listOfProviderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("features", "features", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    providers = listOfProviderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("providers", "providers", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 has only bits 1 and 2 cleared, so both lists were read. The !! holds because
        // a bit is cleared only after a non-null assignment. For example, with only features
        // present the mask is 0xFFFFFFFB, the reflective path runs, and providers becomes empty.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return Regulation(
                identifier = identifier ?: throw Util.missingProperty(
                    "identifier",
                    "identifier",
                    reader
                ),
                features = features!!,
                providers = providers!!
            )
        }
        val localConstructorRef = this.constructorRef
        val constructorRef = localConstructorRef
            ?: Regulation::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // The arguments follow the declared parameter order, then the mask, then a null for the
        // marker parameter.
        val result = constructorRef.newInstance(
            identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            features,
            providers,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Regulation?) {
        // A null Regulation throws; callers that need JSON null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("features")
        listOfProviderAdapter.toJson(writer, value_.features)
        writer.name("providers")
        listOfProviderAdapter.toJson(writer, value_.providers)
        writer.endObject()
    }
}
