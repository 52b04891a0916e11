/*
 * Converts a DtciEntitlement to and from a JSON object with the keys expires, code, issuer and
 * payment_state, passing each value to the Moshi adapter for its type. fromJson accepts the keys
 * in any order, skips unknown keys, and builds the entitlement only after the object has closed.
 * It fails if any value is null or absent. toJson always writes all four keys in a fixed order.
 * One string adapter serves both code and issuer.
 */
package com.evtetec.entitlement.dtci

import com.fentatia.paywall.redemption.Strings
import com.evtetec.model.core.Expiration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DtciEntitlementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtciEntitlement>() {
    /**
     * The position of each name is the index that selectName returns. The branches in fromJson
     * depend on this order (0 expires, 1 code, 2 issuer, 3 payment_state), so reordering the names
     * without updating the branches maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("expires", "code", "issuer", "payment_state"))
    private val expirationAdapter: JsonAdapter<Expiration> = moshi.adapter(Expiration::class.java, emptySet(), "expires")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Requests the primitive int type, so payment_state is read and written as a plain JSON
     * number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentState")

    public override fun toString(): String = Strings.buildString(37, "GeneratedJsonAdapter(DtciEntitlement)")

    public override fun fromJson(reader: JsonReader): DtciEntitlement {
        reader.beginObject()
        var expires: Expiration? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null
        while (reader.hasNext()) {
            // Names not in options give -1, and the name and its value are both skipped, so extra
            // keys in the payload are tolerated. If a key repeats, the last value read wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds JSON null fails here at once through
                    // unexpectedNull; it is never treated as merely missing.
                    expires = this.expirationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
                }
                1 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    issuer = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer", "issuer", reader)
                }
                3 -> {
                    paymentState = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentState", "payment_state", reader)
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are detected only after endObject. For example, an object
        // without "issuer" fails with missingProperty naming both the Kotlin property and the JSON
        // key.
        return DtciEntitlement(expires ?: throw Util.missingProperty("expires", "expires", reader), code ?: throw Util.missingProperty("code", "code",
            reader
        ), issuer ?: throw Util.missingProperty("issuer", "issuer", reader), paymentState ?: throw Util.missingProperty("paymentState",
            "payment_state", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: DtciEntitlement?) {
        // A null entitlement is rejected rather than written as JSON null, so nullable values need
        // the adapter wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("expires")
            this.expirationAdapter.toJson(writer, value_.expires)
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("issuer")
            this.stringAdapter.toJson(writer, value_.issuer)
            writer.name("payment_state")
            this.intAdapter.toJson(writer, value_.paymentState)
            writer.endObject()
        }
    }
}
