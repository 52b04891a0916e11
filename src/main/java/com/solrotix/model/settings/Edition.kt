/*
 * Holds an edition's color string, which is empty when not supplied.
 */
package com.solrotix.model.settings

data class Edition(
    val color: String = ""
)
