/*
 * Holds two composable lambda wrappers with fixed keys, one built around TitleOrContextFold(0) and
 * one around BackIconContent.
 */
package com.solrotix.image.selector.ui

object PreviewLambdas {

    @JvmField
    val firstLambda = androidx.compose.runtime.internal.h(
        false,
        1637935959,
        TitleOrContextFold(0)
    )

    @JvmField
    val secondLambda = androidx.compose.runtime.internal.h(
        false,
        2134335128,
        BackIconContent()
    )
}
