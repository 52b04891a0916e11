/*
 * Passes code, the fixed string "subs" and message to GoogleProductException.
 */
package com.jalvivik.iap.google.billing

class GoogleAcknowledgementException(private val code: Int, debugMessage: String) : GoogleProductException(code, "subs", debugMessage)
