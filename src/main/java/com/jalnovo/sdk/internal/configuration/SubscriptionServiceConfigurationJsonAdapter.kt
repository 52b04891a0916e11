/*
 * Converts SubscriptionServiceConfiguration to and from a JSON object with the keys client and
 * extras. The client value goes to the adapter Moshi supplies for SubscriptionClientConfiguration,
 * and extras goes to the one for NullServiceExtras. Both nested adapters are fetched once, at
 * construction, and reused on every call. fromJson records in a bitmask which keys appeared; a
 * missing key makes it use Kotlin's defaults constructor, so that field gets a new default
 * instance. Unknown keys are skipped, and toJson writes both keys every time.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionServiceConfiguration>() {
    /**
     * selectName returns index 0 for client and 1 for extras, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val subscriptionClientConfigurationAdapter: JsonAdapter<SubscriptionClientConfiguration>
            = moshi.adapter(SubscriptionClientConfiguration::class.java, emptySet(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
        moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<SubscriptionServiceConfiguration>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SubscriptionServiceConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionServiceConfiguration {
        var client: SubscriptionClientConfiguration? = null
        var extras: NullServiceExtras? = null
        // Bit 0 tracks client and bit 1 tracks extras. A set bit means the field was absent and
        // takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = subscriptionClientConfigurationAdapter.fromJson(reader)
                    // A null from the client adapter throws, so a client key that is present but
                    // null fails the whole parse. A repeated key overwrites the earlier value.
                    if (client == null) {
                        throw Util.unexpectedNull("client", "client", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. Example: JSON holding only client leaves mask0
        // at 0xfffffffe, takes the else branch and gets a default NullServiceExtras.
        if (mask0 == 0xfffffffc.toInt()) {
            return SubscriptionServiceConfiguration(
                client = client as SubscriptionClientConfiguration,
                extras = extras as NullServiceExtras
            )
        } else {
            // The reflective lookup runs only while constructorRef is unset; later calls reuse the
            // stored constructor.
            val localConstructor: Constructor<SubscriptionServiceConfiguration> =
                constructorRef ?: SubscriptionServiceConfiguration::class.java.getDeclaredConstructor(
                    SubscriptionClientConfiguration::class.java,
                    NullServiceExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(client, extras, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionServiceConfiguration?) {
        // Null values are rejected here; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        subscriptionClientConfigurationAdapter.toJson(writer, value_.client);
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras);
        writer.endObject()
    }
}
