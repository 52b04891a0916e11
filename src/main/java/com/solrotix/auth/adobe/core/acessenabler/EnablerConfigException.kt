/*
 * Exception subclass that carries only a message string, with no cause.
 */
package com.solrotix.auth.adobe.core.acessenabler

class EnablerConfigException(message: String) : Exception(message)
