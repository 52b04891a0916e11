/*
 * Enumerates three fetch outcome values, and declaration order fixes their ordinals.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class FetchStatus { completed, cancelled, noNetwork }
