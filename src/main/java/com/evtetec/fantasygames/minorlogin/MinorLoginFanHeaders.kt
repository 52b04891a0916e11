package com.evtetec.fantasygames.minorlogin

/**
 * Holds a fan's SWID and S2 token headers used for minor login requests.
 */
data class MinorLoginFanHeaders(
    val swid: String = "",
    val s2Token: String = ""
)
