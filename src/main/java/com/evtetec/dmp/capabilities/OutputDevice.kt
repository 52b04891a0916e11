package com.evtetec.dmp.capabilities

/**
 * Represents the currently connected output device.
 */
public interface OutputDevice {
    /**
     * @return true if the list of HDMI encodings contains [encoding]
     */
    public fun doesHDMIEncodingsContain(encoding: String): Boolean

    /**
     * Encoding is an Int here, unlike the String taken by doesHDMIEncodingsContain.
     */
    public fun supportsEncoding(encoding: Int): Boolean

    public fun hasOnboardDecoderForEncoding(encoding: Int): Boolean

    public fun outputTypeIsPassthrough(): Boolean

    public fun outputTypeIsBluetooth(): Boolean
}
