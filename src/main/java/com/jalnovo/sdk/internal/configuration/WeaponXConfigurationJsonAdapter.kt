/*
 * Serialises WeaponXConfiguration as a JSON object with client and extras keys, each handled by a
 * delegate Moshi adapter created in the constructor. Parsing records the keys it finds in mask0.
 * If both are present it uses the primary constructor; any gap goes to a cached reflected
 * synthetic constructor, so the data class defaults fill it. Writing emits both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeaponXConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<WeaponXConfiguration>() {
    /**
     * Name order defines the indexes: selectName returns 0 for client, 1 for extras and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")
    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter(
        DefaultServiceClientDefinition::class.java, emptySet(), "client")
    private val weaponXExtrasAdapter: JsonAdapter<WeaponXExtras> = moshi.adapter(WeaponXExtras::class.java,
        emptySet(),
        "extras")

    @Volatile
    private var constructorRef: Constructor<WeaponXConfiguration>? = null

    /**
     * 42 = 21 prefix characters + 20 for WeaponXConfiguration + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(")
        .append("WeaponXConfiguration").append(')').toString()

    override fun fromJson(reader: JsonReader): WeaponXConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: WeaponXExtras? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 0x1.inv();
                }

                1 -> {
                    // A JSON null for extras throws rather than using WeaponXExtras(); only an
                    // absent key takes the default.
                    extras = weaponXExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x2.inv();
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an empty object leaves mask0 at -1, so client and extras both come from their
        // defaults, giving sdkExperimentationDisabled true.
        if (mask0 == -4) {
            return WeaponXConfiguration(client = client as DefaultServiceClientDefinition,
        extras = extras as WeaponXExtras)
        } else {
            // A property was missing, so the synthetic constructor fills in its default.
            val constructorRef = this.constructorRef ?: WeaponXConfiguration::class.java.getDeclaredConstructor(
                DefaultServiceClientDefinition::class.java, WeaponXExtras::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored for later parses; @Volatile makes the write visible across threads,
                    // though simultaneous first parses may each do the lookup.
                    this.constructorRef = it
                }
            return constructorRef.newInstance(
                client,
        extras,
        mask0,
        null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeaponXConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        weaponXExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }}
