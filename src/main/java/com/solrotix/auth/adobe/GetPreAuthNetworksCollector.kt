/*
 * Replaces the preAuthNetworks list in the shared auth state and keeps every other field.
 */
package com.solrotix.auth.adobe

internal suspend fun SdkAdobeAuthFlow.setPreAuthNetworks(preAuthNetworks: List<String>) {
    mutableState.emit(
        state.value.copy(preAuthNetworks = preAuthNetworks),
    )
}
