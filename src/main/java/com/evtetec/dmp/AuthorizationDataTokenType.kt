/*
 * Lists the sources an authorization token can come from.
 */
package com.evtetec.dmp

enum class AuthorizationDataTokenType {
    Adobe,
    Comcast,
    Cox,
    Direct,
    Gatekeeper,
    OneId,
    None
}
