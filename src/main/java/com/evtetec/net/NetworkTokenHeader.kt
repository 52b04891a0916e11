package com.evtetec.net

/**
 * Representation of a header containing name and token
 */
data class NetworkTokenHeader(val name: String, val token: String)
