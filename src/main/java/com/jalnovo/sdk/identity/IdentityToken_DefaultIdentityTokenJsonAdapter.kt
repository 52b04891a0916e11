/*
 * Reads and writes DefaultIdentityToken as a JSON object with the keys token, expiresIn and
 * securityAction. fromJson matches each name against a fixed options table and hands each value to
 * a per-type Moshi adapter. It then builds the token after checking that both required fields were
 * seen. toJson writes all three keys in that order, and issuedAt is neither read nor written.
 */
package com.jalnovo.sdk.identity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IdentityToken_DefaultIdentityTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentityToken.DefaultIdentityToken>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * match on it (0 token, 1 expiresIn, 2 securityAction).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "expiresIn", "securityAction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "expiresIn")

    private val nullableSecurityActionAdapter: JsonAdapter<SecurityAction?> =
            moshi.adapter<SecurityAction?>(SecurityAction::class.java, emptySet(), "securityAction")

    override fun toString(): String =
            StringBuilder(56).append("GeneratedJsonAdapter(").append("IdentityToken.DefaultIdentityToken").append(')').toString()

    override fun fromJson(reader: JsonReader): IdentityToken.DefaultIdentityToken {
        var token: String? = null
        var expiresIn: Int? = null
        var securityAction: SecurityAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; a name that is
            // not in the list gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for token or expiresIn throws instead of being treated as
                // absent.
                0 -> token =
                stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("token", "token", reader)
                1 -> expiresIn =
                intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("expiresIn", "expiresIn", reader)
                // securityAction may be null or absent, and either way it stays null.
                2 -> securityAction = nullableSecurityActionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing token or expiresIn throws missingProperty; for example, {"token":"a"} fails on
        // expiresIn.
        return IdentityToken.DefaultIdentityToken(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn",
                        reader),
                securityAction = securityAction
                )
    }

    override fun toJson(writer: JsonWriter, value: IdentityToken.DefaultIdentityToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value!!.token)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value!!.expiresIn)
        writer.name("securityAction")
        nullableSecurityActionAdapter.toJson(writer, value!!.securityAction)
        writer.endObject()
    }
}
