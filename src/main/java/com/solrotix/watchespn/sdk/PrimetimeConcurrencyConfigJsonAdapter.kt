/*
 * Converts PrimetimeConcurrencyConfig to and from JSON while keeping the data class's declared
 * defaults for keys the JSON lacks. fromJson tracks which of the seven properties it read in a bit
 * mask. When all seven were seen, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic default-arguments constructor through reflection, passing the mask so
 * defaults replace the unread arguments. That reflected constructor is looked up once and cached
 * in a volatile field shared by later calls.
 */
package com.solrotix.watchespn.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrimetimeConcurrencyConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrimetimeConcurrencyConfig>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others. If two threads race,
     * both perform the same lookup and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<PrimetimeConcurrencyConfig>? = null

    /**
     * Index n here matches when branch n in fromJson and bit (1 shl n) in the mask. For example,
     * "programmer" is 3 and clears bit 8.
     */
    private val options = JsonReader.Options.of(
        "enabled",
        "serviceUrl",
        "applicationId",
        "programmer",
        "streamLimitReachedMessage",
        "errorLimitReachedMessage",
        "loggedOutMessage",
    )
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "enabled")
    /**
     * Shared by all six String properties.
     */
    private val nullableStringAdapter = moshi
        .adapter<String?>(String::class.java, emptySet(), "serviceUrl")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
            .append("PrimetimeConcurrencyConfig")
            .append(')')
    }

    override fun fromJson(`reader`: JsonReader): PrimetimeConcurrencyConfig {
        // The initial false is only a placeholder. If the key is absent, its mask bit stays set
        // and the constructor's own default is used instead.
        var enabled: Boolean? = false
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
        var serviceUrl: String? = null
        var applicationId: String? = null
        var programmer: String? = null
        var streamLimitReachedMessage: String? = null
        var errorLimitReachedMessage: String? = null
        var loggedOutMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The property type is non-null Boolean, so a decoded null is turned into an
                    // exception naming "enabled" rather than stored.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )
                    // Clears bit 0; starting from -1, whose bits are all set, this leaves -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    serviceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    programmer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    streamLimitReachedMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    errorLimitReachedMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    loggedOutMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 through 6 cleared is 0xFFFFFF80, which is -128 as an Int; only this value
        // means every one of the seven branches ran.
        if (mask0 == -128) {
            // All properties were present, call the constructor directly
            return PrimetimeConcurrencyConfig(
                enabled = enabled!!,
                serviceUrl = serviceUrl,
                applicationId = applicationId,
                programmer = programmer,
                streamLimitReachedMessage = streamLimitReachedMessage,
                errorLimitReachedMessage = errorLimitReachedMessage,
                loggedOutMessage = loggedOutMessage,
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults
        val localConstructor: Constructor<PrimetimeConcurrencyConfig> = this.constructorRef
            ?: PrimetimeConcurrencyConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the lookup's signature: primitive boolean, six Strings, the int
        // mask and a null default-constructor marker. Each set bit tells the constructor to ignore
        // that argument and use the default. For example, JSON with only enabled and serviceUrl
        // gives -1 & ~1 & ~2 = -4, so the other five Strings become null.
        return localConstructor.newInstance(
            enabled,
            serviceUrl,
            applicationId,
            programmer,
            streamLimitReachedMessage,
            errorLimitReachedMessage,
            loggedOutMessage,
            mask0,
            null
        )
    }

    /**
     * Writes the seven keys in the options order, so output from here can be read back by
     * fromJson; a null property is handed to the string adapter unchanged.
     */
    override fun toJson(`writer`: JsonWriter, value_: PrimetimeConcurrencyConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("serviceUrl")
        nullableStringAdapter.toJson(writer, value_.serviceUrl)
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)
        writer.name("programmer")
        nullableStringAdapter.toJson(writer, value_.programmer)
        writer.name("streamLimitReachedMessage")
        nullableStringAdapter.toJson(writer, value_.streamLimitReachedMessage)
        writer.name("errorLimitReachedMessage")
        nullableStringAdapter.toJson(writer, value_.errorLimitReachedMessage)
        writer.name("loggedOutMessage")
        nullableStringAdapter.toJson(writer, value_.loggedOutMessage)
        writer.endObject()
    }
}
