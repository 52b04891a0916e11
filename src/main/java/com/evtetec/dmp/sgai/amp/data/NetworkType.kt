/*
 * Enumerates connection kinds, from cellular generations to wired, plus unknown.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class NetworkType { cellular3g, cellular4g, cellular5g, wifi, ethernet, unknown }
