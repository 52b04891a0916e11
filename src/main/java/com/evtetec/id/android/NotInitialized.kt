package com.evtetec.id.android

/**
 * Exception that is thrown when the SDK is not initialized.
 * @param message Exception message
 */
class NotInitialized(message: String) : Exception(message)
