/*
 * Finds the deepest cause in a throwable's cause chain.
 */
package com.evtetec.extension.throwable

public fun Throwable.rootCause(): Throwable {
    // A throwable without a cause is its own root.
    return cause?.rootCause() ?: this
}
