/*
 * Reads and writes BootstrapResponse with Moshi by matching its nine JSON keys directly. fromJson
 * walks the object once, storing each known key's value and clearing that key's bit in an int
 * mask. Afterwards the mask picks between calling the primary constructor and reflectively calling
 * the Kotlin default-arguments constructor, so keys that are missing keep their declared defaults.
 * The nested adapters are looked up once per adapter instance and shared by reading and writing.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BootstrapResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BootstrapResponse>() {
    /**
     * Key order here fixes the index that selectName returns: braze is 0 through gadUnitId at 8,
     * which matches both the when branches and the mask bit numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("braze",
        "networkTracking", "kochava", "rating", "CSS-URL", "CLIENT-ID", "newrelic", "videoAPIURL",
        "gadUnitId")

    /**
     * One Boolean adapter serves all four toggles, and the string adapter below likewise serves
     * all four string fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "brazeEnabled")

    private val ratingAdapter: JsonAdapter<Rating> = moshi.adapter<Rating>(Rating::class.java,
            emptySet(), "rating")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cssUrl")

    @Volatile
    private var constructorRef: Constructor<BootstrapResponse>? = null

    override fun fromJson(reader: JsonReader): BootstrapResponse {
        // The Boolean slots start as false only to hold a place; while their mask bit is still
        // set, the default-arguments constructor ignores them and uses true.
        var brazeEnabled: Boolean? = false
        var networkTrackingEnabled: Boolean? = false
        var kochavaEnabled: Boolean? = false
        var rating: Rating? = null
        var cssUrl: String? = null
        var clientId: String? = null
        var newRelicEnabled: Boolean? = false
        var videoApiUrl: String? = null
        var googleAdUnitId: String? = null
        // All 32 bits start set and bit n is cleared when option n is read, so a set bit means
        // that key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A result of -1 means an unknown key whose name is not yet consumed, so both
                    // the name and the value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a toggle throws an exception naming both the property and
                    // the key, rather than falling back to the default.
                    brazeEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("brazeEnabled", "braze", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    networkTrackingEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("networkTrackingEnabled", "networkTracking",
                                reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    kochavaEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("kochavaEnabled", "kochava", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // A null rating is accepted and still clears the bit, so an explicit null
                    // stays null; a repeated key overwrites the earlier value.
                    rating = ratingAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    cssUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    newRelicEnabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("newRelicEnabled", "newrelic", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    videoApiUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    googleAdUnitId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when all nine low bits were cleared, meaning every key
        // appeared, so the !! casts hold because toggles cannot be null once read.
        if (mask == 0xfffffe00.toInt()) {
            return BootstrapResponse(
                brazeEnabled = brazeEnabled!!, networkTrackingEnabled =
                    networkTrackingEnabled!!, kochavaEnabled = kochavaEnabled!!, rating = rating,
                cssUrl = cssUrl,
                clientId = clientId, newRelicEnabled = newRelicEnabled!!, videoApiUrl = videoApiUrl,
                googleAdUnitId = googleAdUnitId)
        } else {
            // Example: the input {"braze":false} leaves the mask at 0xfffffffe, and bits 1 to 8
            // being set tell the constructor to use true for the other toggles and null for the
            // rest.
            val localConstructor: Constructor<BootstrapResponse> = this.constructorRef ?:
                BootstrapResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Rating::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the constructor's parameter order, then the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                brazeEnabled,
                networkTrackingEnabled,
                kochavaEnabled,
                rating,
                cssUrl,
                clientId,
                newRelicEnabled,
                videoApiUrl,
                googleAdUnitId,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key name in the same order as options, passing null values on to the nested
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: BootstrapResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("braze")
        booleanAdapter.toJson(writer, value.brazeEnabled)
        writer.name("networkTracking")
        booleanAdapter.toJson(writer, value.networkTrackingEnabled)
        writer.name("kochava")
        booleanAdapter.toJson(writer, value.kochavaEnabled)
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.name("CSS-URL")
        stringAdapter.toJson(writer, value.cssUrl)
        writer.name("CLIENT-ID")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("newrelic")
        booleanAdapter.toJson(writer, value.newRelicEnabled)
        writer.name("videoAPIURL")
        stringAdapter.toJson(writer, value.videoApiUrl)
        writer.name("gadUnitId")
        stringAdapter.toJson(writer, value.googleAdUnitId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 is the exact length of the resulting text.
        return buildString(39) { append("GeneratedJsonAdapter(").append("BootstrapResponse").append(')') }
    }
}
