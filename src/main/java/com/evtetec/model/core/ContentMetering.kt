/*
 * Immutable value pairing an Int remaining count with a shouldMeter flag.
 */
package com.evtetec.model.core

data class ContentMetering(
        val remaining: Int,
        val shouldMeter: Boolean)
