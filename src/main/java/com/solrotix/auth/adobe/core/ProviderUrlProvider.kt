/*
 * A single-method contract that returns a provider URL as a String and takes no arguments.
 */
package com.solrotix.auth.adobe.core

interface ProviderUrlProvider {
    fun chooseProviderUrlWithConsent(): String
}
