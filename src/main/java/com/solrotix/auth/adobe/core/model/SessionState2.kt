/*
 * Names eight singleton states; because the interface is sealed, a when over SessionState2 can
 * cover all eight without an else branch.
 */
package com.solrotix.auth.adobe.core.model

sealed interface SessionState2 {
    object First : SessionState2
    object Second : SessionState2
    object Third : SessionState2
    object Fourth : SessionState2
    object Fifth : SessionState2
    object Sixth : SessionState2
    object Seventh : SessionState2
    object Eighth : SessionState2
}
