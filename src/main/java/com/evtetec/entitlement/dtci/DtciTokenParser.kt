/*
 * Extracts the payload from a dot-separated token by trimming it, splitting it on DELIMITER and
 * Base64-decoding the segment at PAYLOAD_INDEX into JSON for DtciTokenPayload. It returns null
 * with no callback when there are too few segments, and null after the matching callback when
 * decoding or parsing fails.
 */
package com.evtetec.entitlement.dtci

import android.util.Base64

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

internal class DtciTokenParser(val jsonAdapter: JsonAdapter<DtciTokenPayload>) : TokenParser {
    override fun parseToken(
        encryptedToken: String,
        onDecodeException: (Exception) -> Unit,
        onJsonException: (Exception) -> Unit,
    ): DtciTokenPayload? {
        // For example, "a.b.c" gives three segments and "b" is decoded, while "abc" gives one
        // segment and a null result.
        return encryptedToken
            .trim()
            .split(DELIMITER)
            .takeIf { it.size >= MINIMUM_SIZE }
            ?.get(PAYLOAD_INDEX)
            ?.let { base64 ->
                try {
                    jsonAdapter.fromJson(String(Base64.decode(base64, Base64.DEFAULT)))
                } catch (e: IllegalArgumentException) {
                    onDecodeException(e)
                    // Because let is inline, this return exits parseToken itself, not just the
                    // lambda.
                    return null
                } catch (e: JsonDataException) {
                    onJsonException(e)
                    return null
                } catch (e: JsonEncodingException) {
                    onJsonException(e)
                    return null
                }
            }
    }
}
