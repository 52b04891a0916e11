/*
 * Lets any type report its MediaPlacement on demand.
 */
package com.evtetec.model.core

interface MediaPlacementProvider {
    fun mediaPlacement(): MediaPlacement
}
