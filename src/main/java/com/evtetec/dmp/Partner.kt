/*
 * Enumerates the platform partners as three named constants.
 */
package com.evtetec.dmp

/**
 * Platform partner.
 *
 */
enum class Partner {
    Standalone,
    Disney,
    ESPN
}
