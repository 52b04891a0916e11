/*
 * Enumerates five network error categories, including an unknown value.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class NetworkError { dns, timeout, notConnected, prohibited, unknown }
