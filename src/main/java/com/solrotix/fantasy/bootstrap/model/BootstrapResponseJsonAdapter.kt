/*
 * Converts BootstrapResponse to and from JSON with Moshi. fromJson matches keys by position in a
 * fixed name table and hands each value to a shared per-type adapter. It records in a bitmask
 * which keys appeared, then calls BootstrapResponse's synthetic defaults constructor reflectively,
 * so absent keys take the data class defaults. That constructor is looked up once and cached in
 * constructorRef. toJson writes every property back under its wire name.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class BootstrapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BootstrapResponse>() {
    /**
     * Wire names in property order. selectName returns the position in this list, so the when
     * branches and the mask bits all depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "braze", "crashlytics", "networkTracking", "kochava", "rating", "CSS-URL", "CLIENT-ID",
        "newrelic", "videoAPIURL", "gadUnitId")

    /**
     * One Boolean adapter is shared by all five boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "brazeEnabled")

    private val ratingAdapter: JsonAdapter<Rating?> = moshi.adapter(Rating::class.java, emptySet(),
        "rating")

    /**
     * One String adapter is shared by all four string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cssUrl")

    @Volatile
    private var constructorRef: Constructor<BootstrapResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BootstrapResponse").append(')') }

    override fun fromJson(reader: JsonReader): BootstrapResponse {
        var brazeEnabled: Boolean? = null
        var crashlyticsEnabled: Boolean? = null
        var networkTrackingEnabled: Boolean? = null
        var kochavaEnabled: Boolean? = null
        var rating: Rating? = null
        var cssUrl: String? = null
        var clientId: String? = null
        var newRelicEnabled: Boolean? = null
        var videoApiUrl: String? = null
        var googleAdUnitId: String? = null
        // Every bit still set makes the synthetic constructor use that property's default value.
        var mask = -1
        reader.beginObject()
        // If a key repeats, its later value overwrites the earlier one; clearing its bit again
        // changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a boolean key throws instead of falling back to the default,
                    // because the property is non-null.
                    brazeEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brazeEnabled", "braze", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    crashlyticsEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("crashlyticsEnabled", "crashlytics", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    networkTrackingEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("networkTrackingEnabled", "networkTracking", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    kochavaEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("kochavaEnabled", "kochava", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // Nullable fields accept an explicit null. The bit is still cleared, so the
                    // property ends up null, the same as its default.
                    rating = ratingAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    cssUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    newRelicEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newRelicEnabled", "newrelic", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    videoApiUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    googleAdUnitId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic constructor defaulting all primitive properties
        var localConstructor: Constructor<BootstrapResponse>? = this.constructorRef
        // The first call looks up the constructor taking the ten properties plus the Int mask and
        // a DefaultConstructorMarker; later calls reuse the cached one.
        if (localConstructor == null) {
            localConstructor =
                BootstrapResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Rating::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // Absent booleans are passed as false only to fill the primitive slots; their still-set
        // bits make the constructor replace them with true. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            brazeEnabled ?: false,
            crashlyticsEnabled ?: false,
            networkTrackingEnabled ?: false,
            kochavaEnabled ?: false,
            rating,
            cssUrl,
            clientId,
            newRelicEnabled ?: false,
            videoApiUrl,
            googleAdUnitId,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: BootstrapResponse?) {
        // Writing a null value needs this adapter wrapped with nullSafe(); otherwise it throws
        // here.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as the options table, one per property, whatever the
        // value.
        writer.beginObject()
        writer.name("braze")
        booleanAdapter.toJson(writer,
            value.brazeEnabled)
        writer.name("crashlytics")
        booleanAdapter.toJson(writer,
            value.crashlyticsEnabled)
        writer.name("networkTracking")
        booleanAdapter.toJson(writer,
            value.networkTrackingEnabled)
        writer.name("kochava")
        booleanAdapter.toJson(writer,
            value.kochavaEnabled)
        writer.name("rating")
        ratingAdapter.toJson(writer,
            value.rating)
        writer.name("CSS-URL")
        stringAdapter.toJson(writer,
            value.cssUrl)
        writer.name("CLIENT-ID")
        stringAdapter.toJson(writer,
            value.clientId)
        writer.name("newrelic")
        booleanAdapter.toJson(writer,
            value.newRelicEnabled)
        writer.name("videoAPIURL")
        stringAdapter.toJson(writer,
            value.videoApiUrl)
        writer.name("gadUnitId")
        stringAdapter.toJson(writer,
            value.googleAdUnitId)
        writer.endObject()
    }
}
