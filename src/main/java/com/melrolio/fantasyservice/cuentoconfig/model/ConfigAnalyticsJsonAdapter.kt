/*
 * Reads and writes the analytics config as a JSON object whose five keys, conviva, comscore,
 * nielsen, newrelic and braze, are each handled by a section adapter obtained from the Moshi
 * instance at construction. fromJson keeps each recognized section in a local and clears one bit
 * of mask0 per section seen. It then uses the plain constructor when all five were read, or a
 * reflectively found constructor that takes the mask, so absent sections get their defaults.
 * toJson writes all five sections back in a fixed order, and the cached constructor is the only
 * state kept between calls.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigAnalyticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigAnalytics>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: conviva is 0 and braze is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conviva", "comscore",
            "nielsen", "newrelic", "braze")

    private val convivaAdapter: JsonAdapter<ConfigConviva> = moshi.adapter(ConfigConviva::class.java,
            emptySet(), "conviva")

    private val comscoreAdapter: JsonAdapter<ConfigComscore> = moshi.adapter(ConfigComscore::class.java,
            emptySet(), "comscore")

    private val nielsenAdapter: JsonAdapter<ConfigNielsen> = moshi.adapter(ConfigNielsen::class.java,
            emptySet(), "nielsen")

    private val newRelicAdapter: JsonAdapter<ConfigNewRelic> = moshi.adapter(ConfigNewRelic::class.java,
            emptySet(), "newrelic")

    private val brazeAdapter: JsonAdapter<ConfigBraze> = moshi.adapter(ConfigBraze::class.java,
        emptySet(), "braze")

    @Volatile
    private var constructorCache: Constructor<ConfigAnalytics>? = null

    override fun fromJson(reader: JsonReader): ConfigAnalytics {
        var conviva: ConfigConviva? = null
        var comscore: ConfigComscore? = null
        var nielsen: ConfigNielsen? = null
        var newRelic: ConfigNewRelic? = null
        var braze: ConfigBraze? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value; a repeated key
            // is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    conviva = convivaAdapter.fromJson(reader)
                    // An explicit JSON null for a section throws a JsonDataException naming the
                    // key and path instead of storing null.
                    if (conviva == null) {
                        throw Util.unexpectedNull("conviva", "conviva", reader)
                    }
                    // Bit 0 tracks conviva, bit 1 comscore and so on up to bit 4 for braze;
                    // reading only conviva and braze takes mask0 from -1 to 0xfffffffe and then to
                    // 0xffffffee.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> { 
                    comscore = comscoreAdapter.fromJson(reader)
                    if (comscore == null) {
                        throw Util.unexpectedNull("comscore", "comscore", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nielsen = nielsenAdapter.fromJson(reader)
                    if (nielsen == null) {
                        throw Util.unexpectedNull("nielsen", "nielsen", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    newRelic = newRelicAdapter.fromJson(reader)
                    if (newRelic == null) {
                        throw Util.unexpectedNull("newrelic", "newrelic", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    braze = brazeAdapter.fromJson(reader)
                    if (braze == null) {
                        throw Util.unexpectedNull("braze", "braze", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every section was read and the casts
        // cannot fail; the conviva-and-braze example leaves 0xffffffee and goes to the else
        // branch.
        return if (mask0 == 0xffffffe0.toInt()) {
            ConfigAnalytics(
                    conviva as ConfigConviva,
                    comscore as ConfigComscore,
                    nielsen as ConfigNielsen,
                    newRelic as ConfigNewRelic,
                    braze as ConfigBraze)
        } else {
            // The constructor takes the five sections plus the int mask and a marker; for each set
            // bit it ignores the null passed and uses that parameter's default.
            val localConstructor: Constructor<ConfigAnalytics>? = this.constructorCache ?: ConfigAnalytics::class.java.getDeclaredConstructor(
                    ConfigConviva::class.java,
                    ConfigComscore::class.java,
                    ConfigNielsen::class.java,
                    ConfigNewRelic::class.java,
                    ConfigBraze::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            localConstructor!!.newInstance(
                    conviva,
                    comscore,
                    nielsen,
                    newRelic,
                    braze,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigAnalytics?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("conviva")
        convivaAdapter.toJson(writer, value_.conviva)

        writer.name("comscore")
        comscoreAdapter.toJson(writer, value_.comscore)

        writer.name("nielsen")
        nielsenAdapter.toJson(writer, value_.nielsen)

        writer.name("newrelic")
        newRelicAdapter.toJson(writer, value_.newrelic)

        writer.name("braze")
        brazeAdapter.toJson(writer, value_.braze)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 prefix characters, 15 for ConfigAnalytics and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ConfigAnalytics").append(')')
        }
}
