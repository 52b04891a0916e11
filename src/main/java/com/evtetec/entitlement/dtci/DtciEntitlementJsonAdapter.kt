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
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("expires", "code", "issuer", "payment_state"))
    private val expirationAdapter: JsonAdapter<Expiration> = moshi.adapter(Expiration::class.java, emptySet(), "expires")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentState")

    public override fun toString(): String = Strings.newStringWithCapacity(37, "GeneratedJsonAdapter(DtciEntitlement)")

    public override fun fromJson(reader: JsonReader): DtciEntitlement {
        reader.b()
        var expires: Expiration? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null
        while (reader.g()) {
            when (reader.w(this.options)) {
                -1 -> {
                    reader.z()
                    reader.A()
                }
                0 -> {
                    expires = this.expirationAdapter.fromJson(reader) ?: throw Util.m("expires", "expires", reader)
                }
                1 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.m("code", "code", reader)
                }
                2 -> {
                    issuer = this.stringAdapter.fromJson(reader) ?: throw Util.m("issuer", "issuer", reader)
                }
                3 -> {
                    paymentState = this.intAdapter.fromJson(reader) ?: throw Util.m("paymentState", "payment_state", reader)
                }
            }
        }
        reader.e()
        return DtciEntitlement(expires ?: throw Util.g("expires", "expires", reader), code ?: throw Util.g("code", "code",
            reader
        ), issuer ?: throw Util.g("issuer", "issuer", reader), paymentState ?: throw Util.g("paymentState",
            "payment_state", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: DtciEntitlement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.j("expires")
            this.expirationAdapter.toJson(writer, value_.expires)
            writer.j("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.j("issuer")
            this.stringAdapter.toJson(writer, value_.issuer)
            writer.j("payment_state")
            this.intAdapter.toJson(writer, value_.paymentState)
            writer.g()
        }
    }
}
