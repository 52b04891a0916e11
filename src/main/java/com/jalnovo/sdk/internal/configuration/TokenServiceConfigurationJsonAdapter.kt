/*
 * Converts TokenServiceConfiguration to and from a JSON object with keys client and extras,
 * handing each value to a delegate Moshi adapter fetched once at construction. fromJson tracks the
 * keys it sees in a bitmask. When both keys appear it builds through the primary constructor;
 * otherwise it uses a cached reflected default-argument constructor. toJson writes both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<TokenServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")
    private val tokenServiceClientDefinitionAdapter: JsonAdapter<TokenServiceClientDefinition> = moshi.adapter(
        TokenServiceClientDefinition::class.java, emptySet(), "client")
    private val tokenExtrasAdapter: JsonAdapter<TokenExtras> = moshi.adapter(TokenExtras::class.java, emptySet(),
        "extras")

    @Volatile
    private var constructorRef: Constructor<TokenServiceConfiguration>? = null

    /**
     * Capacity 47 equals the result's length: 21 prefix characters, 25 for the name and one
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(")
        .append("TokenServiceConfiguration").append(')').toString()

    override fun fromJson(reader: JsonReader): TokenServiceConfiguration {
        var client: TokenServiceClientDefinition? = null
        var extras: TokenExtras? = null
        // All bits start set, and reading a key clears its bit, so a bit left set marks a
        // parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of defaulting, and a repeated key overwrites the
                    // earlier value.
                    client = tokenServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 0x1.inv();
                }

                1 -> {
                    extras = tokenExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x2.inv();
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 clear. Example: with only client present, mask0 stays at -2, so
        // extras gets its default.
        if (mask0 == -4) {
            return TokenServiceConfiguration(client = client as TokenServiceClientDefinition,
        extras = extras as TokenExtras)
        } else {
            // A property was missing, so the synthetic constructor fills in its default.
            val constructorRef = this.constructorRef ?: TokenServiceConfiguration::class.java.getDeclaredConstructor(
                TokenServiceClientDefinition::class.java, TokenExtras::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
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

    override fun toJson(writer: JsonWriter, value_: TokenServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client")
        tokenServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        tokenExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }}
