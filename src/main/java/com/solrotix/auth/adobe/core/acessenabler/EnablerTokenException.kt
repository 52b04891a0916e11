/*
 * A second message-only Exception subclass, with no cause and no extra fields.
 */
package com.solrotix.auth.adobe.core.acessenabler

class EnablerTokenException(message: String) : Exception(message)
