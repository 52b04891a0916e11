/*
 * Converts ClientCredentialsResponseDto to and from a JSON object with six snake_case keys.
 * fromJson scans the object once and decodes each known key with one of three shared adapters. It
 * clears that key's bit in mask0 and skips unknown keys. If all six keys were seen, the public
 * constructor is used. Otherwise a cached defaults constructor, found by reflection, takes mask0
 * and fills the absent properties. toJson writes all six keys in a fixed order.
 */
package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientCredentialsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientCredentialsResponseDto>() {
    /**
     * Index order must match cases 0 to 5 in fromJson and their bits 0x1 to 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "client_id",
            "client_secret",
            "grant_types",
            "redirect_uris",
            "scopes",
            "client_id_issued_at",
        )

    /**
     * Shared by clientId and clientSecret; being nullable, it decodes a JSON null to null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "clientId",
    )

    /**
     * One List<String> adapter serves grantTypes, redirectUris and scopes. The parameterized type
     * keeps the String element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "grantTypes",
    )

    /**
     * Boxed Long so clientIdIssuedAt can be null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "clientIdIssuedAt",
    )

    @Volatile
    private var constructorRef: Constructor<ClientCredentialsResponseDto>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ClientCredentialsResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientCredentialsResponseDto {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var clientId: String? = null
        var clientSecret: String? = null
        var grantTypes: List<String>? = null
        var redirectUris: List<String>? = null
        var scopes: List<String>? = null
        var clientIdIssuedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null still clears its bit.
            when (reader.selectName(options)) {
                0 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    grantTypes = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    redirectUris = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    scopes = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    clientIdIssuedAt = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low six bits cleared is -64, meaning all six keys appeared. Example: only
        // client_id and client_secret leave -1 and ~0x1 and ~0x2 = -4.
        if (mask0 == -64) {
            return ClientCredentialsResponseDto(
                clientId = clientId,
                clientSecret = clientSecret,
                grantTypes = grantTypes,
                redirectUris = redirectUris,
                scopes = scopes,
                clientIdIssuedAt = clientIdIssuedAt,
            )
        }
        // Some properties were missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<ClientCredentialsResponseDto> = this.constructorRef
            ?: ClientCredentialsResponseDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // In that example bits 2 to 5 stay set, so grantTypes, redirectUris, scopes and
        // clientIdIssuedAt get their null defaults. The parameter types looked up above must
        // mirror the constructor, or getDeclaredConstructor throws.
        return localConstructor.newInstance(
            clientId,
            clientSecret,
            grantTypes,
            redirectUris,
            scopes,
            clientIdIssuedAt,
            mask0,
            null,
        )
    }

    /**
     * Writes all six keys in a fixed order; null properties go through the adapters as null.
     */
    override fun toJson(writer: JsonWriter, value: ClientCredentialsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.name("grant_types")
        listOfStringAdapter.toJson(writer, value.grantTypes)
        writer.name("redirect_uris")
        listOfStringAdapter.toJson(writer, value.redirectUris)
        writer.name("scopes")
        listOfStringAdapter.toJson(writer, value.scopes)
        writer.name("client_id_issued_at")
        longAdapter.toJson(writer, value.clientIdIssuedAt)
        writer.endObject()
    }
}
