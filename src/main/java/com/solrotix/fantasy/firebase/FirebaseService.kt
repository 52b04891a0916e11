package com.solrotix.fantasy.firebase

/**
 * Declares no members, so nothing here can be called or configured.
 */
class FirebaseService
