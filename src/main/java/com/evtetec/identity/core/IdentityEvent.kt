/*
 * Enumerates identity events. identityChanged returns true only for ACCOUNT_CREATED, LOGIN and
 * LOGOUT, so updates, deletes and refreshes give false.
 */
package com.evtetec.identity.core

enum class IdentityEvent {
    INITIALIZED,
    ACCOUNT_CREATED,
    ACCOUNT_UPDATED,
    ACCOUNT_DELETED,
    LOGIN,
    LOGOUT,
    REFRESH_SUCCESS,
    REFRESH_NEEDED
}

fun IdentityEvent.identityChanged(): Boolean {
    return this == IdentityEvent.ACCOUNT_CREATED || this == IdentityEvent.LOGIN || this == IdentityEvent.LOGOUT
}
