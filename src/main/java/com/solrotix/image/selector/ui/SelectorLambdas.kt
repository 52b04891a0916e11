/*
 * Keeps one composable lambda wrapper with a fixed key, built around ContentOrFoldFunction(0).
 */
package com.solrotix.image.selector.ui

object SelectorLambdas {
    @JvmField
    val selectorLambda = androidx.compose.runtime.internal.h(
        false,
        1059759847,
        ContentOrFoldFunction(0)
    )
}
