/*
 * A sealed hierarchy of token step events whose only case is the singleton MigrationError.
 */
package com.evtetec.identity.token

sealed class TokenStepEvent {
    object MigrationError : TokenStepEvent()
}
