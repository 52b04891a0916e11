/*
 * Closed set of OneID session events; each case is a singleton object, so a when over them can be
 * exhaustive.
 */
package com.evtetec.mydisney

sealed class OneIdEvent {
    object Initialized : OneIdEvent()
    object Close : OneIdEvent()
    object Login : OneIdEvent()
    object Logout : OneIdEvent()
    object AnonymousLogin : OneIdEvent()
    object CreateAccount : OneIdEvent()
    object AccountUpdated : OneIdEvent()
    object AccountDeleted : OneIdEvent()
}
