package com.evtetec.dxc.simid

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

private val parser by lazy {
    Json {
        // Unknown fields in incoming messages are skipped rather than failing the decode.
        ignoreUnknownKeys = true
        // Null properties are left out of encoded output instead of written as null.
        explicitNulls = false
    }
}

internal fun String.decodeJsonObject(): JsonObject =
    parser.decodeFromString<JsonObject>(this)

internal fun Message.encode(): String =
    parser.encodeToString(this)
