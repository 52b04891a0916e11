/*
 * Internal version strings, visible only within this module.
 */
package com.fentatia.sdk4

internal object Version {
    const val NAME = "v4.4.5"
    const val SPECIFICATION = "v2.0"
    const val CONFIGURATION = "v4.4.5"
}
