/*
 * Maps the top-level remote configuration to and from JSON, handing each property to a Moshi
 * adapter for its type. fromJson walks the object once and records each known key it sees as a
 * cleared bit in mask0. When all six keys were present it uses the primary constructor; otherwise
 * it uses the cached masked constructor, which fills the missing ones with Configuration's
 * defaults. toJson writes the six keys back under the names in options.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Configuration.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
    /**
     * The index of each name here is both the branch number in fromJson and the bit cleared in
     * mask0, so names, branches and bits must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commonHeaders", "commonValues", "services", "location", "errorCases", "sessionConfigurationExtras")

    /**
     * One adapter serves both commonHeaders and commonValues, since both are string-to-string
     * maps.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "commonHeaders")

    private val servicesAdapter: JsonAdapter<Services> = moshi.adapter(Services::class.java, emptySet(), "services")

    private val locationConfigurationAdapter: JsonAdapter<LocationConfiguration> = moshi.adapter(LocationConfiguration::class.java, emptySet(), "location")

    private val listOfServiceExceptionCaseMatchAdapter: JsonAdapter<List<ServiceExceptionCaseMatch>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceExceptionCaseMatch::class.java), emptySet(), "errorCases")

    /**
     * Unlike the other property adapters this one is typed nullable, so fromJson accepts a JSON
     * null for sessionConfigurationExtras.
     */
    private val nullableSessionConfigurationExtrasAdapter: JsonAdapter<SessionConfigurationExtras?> = moshi.adapter(SessionConfigurationExtras::class.java, emptySet(), "sessionConfigurationExtras")

    /**
     * Volatile so that a constructor found by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Configuration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

    override fun fromJson(reader: JsonReader): Configuration {
        var commonHeaders: Map<String, String>? = null
        var commonValues: Map<String, String>? = null
        var services: Services? = null
        var location: LocationConfiguration? = null
        var errorCases: List<ServiceExceptionCaseMatch>? = null
        var sessionConfigurationExtras: SessionConfigurationExtras? = null
        // All bits start set, meaning every parameter is missing; bit i belongs to constructor
        // parameter i and is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the property and the
                    // reader's path, so a null map fails the whole read.
                    commonHeaders = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonHeaders", "commonHeaders", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    commonValues = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonValues", "commonValues", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services", "services", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    location = locationConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    errorCases = listOfServiceExceptionCaseMatchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCases", "errorCases", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null here still clears bit 0x20, so an explicit null overrides the
                    // constructor default instead of counting as absent.
                    sessionConfigurationExtras = nullableSessionConfigurationExtrasAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // The name has to be skipped before its value, and the value is discarded
                    // whole, whatever JSON type it is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -64) {
            // -64 is -1 with the low six bits cleared (binary ...1100_0000), so every key was read
            // and none of the non-null casts can meet a null.
            @Suppress("UNCHECKED_CAST")
            return Configuration(
                commonHeaders = commonHeaders as Map<String, String>,
                commonValues = commonValues as Map<String, String>,
                services = services as Services,
                location = location as LocationConfiguration,
                errorCases = errorCases as List<ServiceExceptionCaseMatch>,
                sessionConfigurationExtras = sessionConfigurationExtras
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<Configuration> = this.constructorRef
                ?: Configuration::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Map::class.java,
                    Services::class.java,
                    LocationConfiguration::class.java,
                    List::class.java,
                    SessionConfigurationExtras::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which parameters get their defaults;
            // for example, JSON holding only services and location gives -1 & ~0x4 & ~0x8 = -13,
            // so commonHeaders, commonValues, errorCases and sessionConfigurationExtras are
            // defaulted. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                commonHeaders,
                commonValues,
                services,
                location,
                errorCases,
                sessionConfigurationExtras,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under the same name that options reads, so fromJson can read this
     * output back.
     */
    override fun toJson(writer: JsonWriter, value_: Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commonHeaders")
        mapOfStringStringAdapter.toJson(writer, value_.commonHeaders)
        writer.name("commonValues")
        mapOfStringStringAdapter.toJson(writer, value_.commonValues)
        writer.name("services")
        servicesAdapter.toJson(writer, value_.services)
        writer.name("location")
        locationConfigurationAdapter.toJson(writer, value_.location)
        writer.name("errorCases")
        listOfServiceExceptionCaseMatchAdapter.toJson(writer, value_.errorCases)
        writer.name("sessionConfigurationExtras")
        nullableSessionConfigurationExtrasAdapter.toJson(writer, value_.sessionConfigurationExtras)
        writer.endObject()
    }
}
