package com.solrotix.dss.core

/**
 * What the DSS session needs from the app's sign-in: whether a user is signed in, and that user's
 * identity token for authorizing the session.
 */
interface SdkLifecycle {

    /**
     * The signed-in user's identity token, fetched anew when [forceRefresh] is set.
     */
    suspend fun getOneIdToken(forceRefresh: Boolean): String

    /**
     * True while a user is signed in, so that a token can be had.
     */
    fun isReady(): Boolean
}
