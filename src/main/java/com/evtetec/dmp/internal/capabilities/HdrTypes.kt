package com.evtetec.dmp.internal.capabilities

/**
 * HDR kinds the display reports, which decide the HDR video formats offered.
 */
enum class HdrTypes {

    /**
     * High Dynamic Range 10
     */
    HDR10,

    /**
     * High Dynamic Range 10+
     */
    HDR10_PLUS,

    /**
     * Dolby Vision
     */
    DOLBY_VISION

}
