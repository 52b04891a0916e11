/*
 * Converts an AdStoppedCode to its bare integer code and back, decoding through safeValueOf.
 */
package com.evtetec.dxc.simid

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom AdStoppedCodeSerializer for converting to and from an Int.
 */
internal class AdStoppedCodeSerializer : KSerializer<AdStoppedCode> {
    /**
     * A primitive INT descriptor makes formats treat the value as a plain number, not an enum
     * name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AdStoppedCode serializer", PrimitiveKind.INT)

    /**
     * Unknown integers become AutoClose instead of failing, so 3 gives PlayerInitiated and 9 gives
     * AutoClose.
     */
    override fun deserialize(decoder: Decoder): AdStoppedCode = AdStoppedCode.safeValueOf(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: AdStoppedCode) {
        encoder.encodeInt(value.code)
    }
}
