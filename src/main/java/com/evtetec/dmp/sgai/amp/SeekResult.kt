/*
 * Wraps one SeekResultType as the value Listener.seekRequested returns.
 */
package com.evtetec.dmp.sgai.amp

data class SeekResult(val resultType: SeekResultType)
