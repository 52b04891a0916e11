/*
 * An auth error type that carries only a message; its constructor cannot attach a cause.
 */
package com.solrotix.auth.adobe.core

class AdobeAuthException(message: String) : Exception(message)
