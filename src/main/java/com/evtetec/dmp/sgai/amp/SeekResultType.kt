/*
 * The three outcomes a seekRequested listener can give a seek.
 */
package com.evtetec.dmp.sgai.amp

enum class SeekResultType {
    Blocked,
    Allowed,
    Deferred
}
