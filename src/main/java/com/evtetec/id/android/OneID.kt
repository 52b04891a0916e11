package com.evtetec.id.android

import android.app.Activity
import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * Stand-in for the OneID sign-in service, which is not part of this build. It keeps the
 * configuration it was initialized with and an anonymous SWID, reports its initialization states
 * and logouts, and holds no signed-in guest: every call that needs the service answers with a
 * failure, so no sign-in ever succeeds.
 */
class OneID private constructor(
    val config: Config,
    private val listener: OneIDListener
) {

    enum class Environment { PROD, STG, QA }

    enum class LogLevel { DEBUG, WARN }

    private val anonymousSwid = "{" + UUID.randomUUID().toString().uppercase(Locale.US) + "}"

    @Volatile
    private var guest: Guest? = null

    /** True while a guest is signed in. */
    val isLoggedIn: Boolean
        get() = guest != null

    /** The signed-in guest, or null. */
    fun getGuest(): Guest? = guest

    /** The signed-in guest's SWID, else the anonymous one of this installation. */
    fun getSWID(): String = guest?.token?.swid ?: anonymousSwid

    /**
     * Hands the signed-in guest to the callback; without one the call fails.
     */
    @JvmOverloads
    fun getGuest(
        activity: Activity,
        callback: OneIDCallback<GuestCallbackData>,
        fullPayload: Boolean = true,
        forceRefresh: Boolean = false
    ) {
        val current = guest
        if (current != null) {
            callback.onSuccess(GuestCallbackData(true, null, current))
        } else {
            callback.onFailure(GuestCallbackData(false, notLoggedIn()))
        }
    }

    /**
     * Hands the signed-in guest's token to the callback; without one the call fails.
     */
    @JvmOverloads
    fun getToken(callback: OneIDCallback<TokenCallbackData>, forceRefresh: Boolean = false) {
        val token = guest?.token
        if (token != null) {
            callback.onSuccess(TokenCallbackData(true, null, token))
        } else {
            callback.onFailure(TokenCallbackData(false, notLoggedIn()))
        }
    }

    /**
     * The login and registration screens belong to the service, so the flow fails.
     */
    @JvmOverloads
    fun launchIdentityFlow(
        activity: Activity,
        optionalConfigs: OptionalConfigs? = null,
        callback: OneIDCallback<GuestCallbackData>
    ) {
        callback.onFailure(GuestCallbackData(false, serviceUnavailable()))
    }

    /**
     * The profile screen belongs to the service, so the call fails.
     */
    @JvmOverloads
    fun launchProfile(
        activity: Activity,
        callback: OneIDCallback<UpdateProfileCallbackData>,
        optionalConfigs: OptionalConfigs? = null
    ) {
        val error = if (guest == null) notLoggedIn() else serviceUnavailable()
        callback.onFailure(UpdateProfileCallbackData(false, error))
    }

    /**
     * Forgets the guest and reports the logout to the listener, whether or not a guest was signed
     * in.
     */
    fun logout() {
        guest = null
        listener.onLogout()
    }

    companion object {
        private const val ERROR_NOT_LOGGED_IN = "NOT_LOGGED_IN"
        private const val ERROR_SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE"

        @Volatile
        private var instance: OneID? = null

        /**
         * The instance made by [initialize].
         * @throws NotInitialized if [initialize] has not been called
         */
        @JvmStatic
        fun shared(): OneID =
            instance ?: throw NotInitialized("OneID.initialize() must be called before OneID.shared()")

        /**
         * Makes the shared instance, reporting Initializing and then Ready to the state callback.
         * An instance with the same config is kept, with its guest. A migration handler runs
         * first; when it asks for it, the logout it caused is reported to the listener.
         */
        @JvmStatic
        @JvmOverloads
        fun initialize(
            config: Config,
            listener: OneIDListener,
            context: Context,
            migrationHandler: MigrationHandler? = null,
            stateCallback: OneIDStateCallback? = null
        ) {
            stateCallback?.stateChange(OneIDState.Initializing)
            if (migrationHandler != null) {
                migrationHandler.migrate()
                if (migrationHandler.shouldNotifyOfLogout) {
                    listener.onLogout()
                }
                migrationHandler.clearState()
            }
            synchronized(this) {
                val current = instance
                if (current == null || current.config != config || current.listener !== listener) {
                    instance = OneID(config, listener)
                }
            }
            stateCallback?.stateChange(OneIDState.Ready)
        }

        private fun notLoggedIn() = OneIDError(ERROR_NOT_LOGGED_IN, "No guest is logged in")

        private fun serviceUnavailable() =
            OneIDError(ERROR_SERVICE_UNAVAILABLE, "The OneID service is not available in this build")
    }
}
