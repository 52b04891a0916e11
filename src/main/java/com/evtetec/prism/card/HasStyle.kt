/*
 * Exposes a single style value as a plain string.
 */
package com.evtetec.prism.card

interface HasStyle {
    val style: String
}
