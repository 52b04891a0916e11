/*
 * Final outcome recorded for an ad asset whose session has ended.
 */
package com.evtetec.dmp.sgai

internal enum class AssetStatus {
    PLAYED,
    CANCELLED,
    FAILED
}
