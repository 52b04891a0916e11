/*
 * Routes socket work to an encrypted or an unencrypted event handler based on a secureConnection
 * flag, and turns incoming JSON text into a MessageEnvelope. Outgoing text is encrypted only on
 * secure connections, while decryption always goes through the encrypted handler.
 * processIncomingMessage reads the envelope fields in one streaming pass and keeps the raw data
 * value aside. Only after all fields are read does it pick a target type from the envelope type,
 * so the order of fields in the JSON does not matter. Data for unknown event types is kept as
 * re-serialized JSON text.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Request
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.AgeVerificationChangedEventBuilder
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.sockets.ErrorData
import com.jalnovo.sdk.sockets.PairingServerChallenge
import com.jalnovo.sdk.sockets.ReconnectData
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import io.reactivex.Single

import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import okio.Buffer
import okio.ByteString

import org.joda.time.DateTime

internal class DefaultSocketConnectionHelper @Inject constructor(
    private val secureHandler: EncryptedSocketConnectionEventHandler,
    private val defaultHandler: UnencryptedSocketConnectionEventHandler,
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) {
    // Used to serialize the data of unknown events back to JSON.
    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Always uses the encrypted handler, whatever the connection mode.
     */
    fun onMessage(message: ByteString): String? = secureHandler.decryptMessage(message)

    fun prepareSocketMessage(
        message: String,
        secureConnection: Boolean
    ): ByteString? {
        // A non-secure connection yields null, meaning no encrypted frame was produced.
        return when (secureConnection) {
            true -> secureHandler.encryptMessage(message)
            false -> null
        }
    }

    fun composeAuthenticationMessage(
        transaction: ServiceTransaction,
        message: MessageEnvelope?,
        secureConnection: Boolean
    ): Single<Pair<String, String>> {
        // On secure connections, the envelope data is passed as the challenge only if it is a
        // PairingServerChallenge. Any other or missing data becomes null.
        return when (secureConnection) {
            true -> secureHandler.composeAuthenticationMessageSingle(
                transaction,
                message?.data as? PairingServerChallenge
            )
            // The unencrypted handler always receives a null challenge.
            false -> defaultHandler.composeAuthenticationMessageSingle(transaction, null)
        }
    }

    fun composeConnectionSingle(
        transaction: ServiceTransaction,
        serverRegion: String?,
        activeKey: String,
        secureConnection: Boolean
    ): Single<Request<Unit, Unit>> {
        return when (secureConnection) {
            true -> secureHandler.composeConnectionSingle(transaction, serverRegion, activeKey)
            false -> defaultHandler.composeConnectionSingle(transaction, serverRegion, activeKey)
        }
    }

    @Throws(InvalidStateException::class, IOException::class)
    fun processIncomingMessage(
        transaction: ServiceTransaction,
        json: String
    ): MessageEnvelope {
        // These defaults stand in for fields absent from the JSON: a fresh random id, an empty
        // type, schema URL and source, and the current time.
        var env = MessageEnvelope(
            data = null,
            id = UUID.randomUUID().toString(),
            type = "",
            schemaUrl = "",
            source = "",
            time = DateTime(),
            dataContentType = null,
            dataContentEncoding = null,
            subject = null
        )
        var data: Any? = null
        var dataJsonValue: Any? = null
        // The use block closes the reader even when parsing throws.
        JsonReader.of(Buffer().writeUtf8(json)).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // JSON nulls are skipped, so the default stays in place. For example, "type": null
                // keeps type as "" and "subject": null keeps subject null.
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                    continue
                }
                when (name) {
                    "specversion" -> {
                        // ignore
                        reader.nextString()
                    }
                    "id" -> {
                        // Parsing through UUID throws IllegalArgumentException on a malformed id
                        // and returns the id in lowercase form.
                        env = env.copy(id = UUID.fromString(reader.nextString()).toString())
                    }
                    "time" -> {
                        // DateTime.parse throws on text that is not an ISO-style date-time.
                        env = env.copy(
                            time = reader.nextString()
                                .let { DateTime.parse(it) })
                    }
                    "type" -> {
                        env = env.copy(type = reader.nextString())
                    }
                    "schemaurl" -> {
                        env = env.copy(schemaUrl = reader.nextString())
                    }
                    "source" -> {
                        env = env.copy(source = reader.nextString())
                    }
                    "datacontenttype" -> {
                        env = env.copy(dataContentType = reader.nextString())
                    }
                    "datacontentencoding" -> {
                        env = env.copy(dataContentEncoding = reader.nextString())
                    }
                    "subject" -> {
                        env = env.copy(subject = reader.nextString())
                    }
                    "data" -> {
                        // Held as a generic JSON value because "type" may come after "data", and
                        // the target type is not known yet.
                        dataJsonValue = reader.readJsonValue()
                    }
                    else -> {
                        // The whole value is skipped, nested objects included, before the name is
                        // logged, so the reader stays positioned at the next field.
                        reader.skipValue()
                        transaction.logAndPostToTransaction(
                            this,
                            "onMessage",
                            "unexpected field $name"
                        )
                    }
                }
            }
            reader.endObject()
        }

        // Try to determine the correct type to deserialize data to using Event Types
        val capturedType = internalUrnTypeMappings.internalTypesForDeserialization[env.type]
        if (capturedType != null) {
            // An event from our external-facing API
            data = dataJsonValue?.let {
                EdgeMoshi.fromJsonValue(
                    it,
                    capturedType
                )
            }
        } else if (env.type == "urn:dss:event:edge:sdk:pairingServerChallenge") {
            // An event to start the Pairing process
            data = dataJsonValue?.let {
                EdgeMoshi.fromJsonValue(
                    it,
                    PairingServerChallenge::class.java
                )
            }
        } else if (env.type == "urn:dss:event:edge:sdk:reconnect") {
            // An event to start the Reconnect Process
            data = dataJsonValue?.let {
                EdgeMoshi.fromJsonValue(
                    it,
                    ReconnectData::class.java
                )
            }
        } else if (env.type == "urn:dss:transport:edge:event:unauthenticated") {
            // An error event
            data = dataJsonValue?.let {
                EdgeMoshi.fromJsonValue(
                    it,
                    ErrorData::class.java
                )
            }
        } else if (env.type == "urn:dss:event:age-verification:redeem:completed" ||
            env.type == "urn:dss:event:age-verification:redeem:errored" ||
            env.type == "urn:dss:event:age-verification:request:completed" ||
            env.type == "urn:dss:event:age-verification:request:errored"
        ) {
            val deserializedData =
                dataJsonValue?.let {
                    EdgeMoshi.fromJsonValue<AgeVerificationChangedEventBuilder>(
                        it,
                        AgeVerificationChangedEventBuilder::class.java
                    )
                }
            // If the result is not the builder type, data stays null. Otherwise the builder gets
            // the transaction and the specific event type, which tells the four URNs apart.
            data = (deserializedData as? AgeVerificationChangedEventBuilder)?.build(transaction, env.type)
        } else {
            // an unknown event
            data = dataJsonValue?.let {
                // For an unrecognized type, the raw value is written back out as a JSON string, so
                // data holds a String rather than a parsed object.
                moshi.adapter(Any::class.java).toJson(it)
            }
        }

        // Data is attached last. A missing or null "data" field leaves data null for every type.
        return env.copy(data = data)
    }
}
