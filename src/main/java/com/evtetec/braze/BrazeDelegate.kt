/*
 * Bridges the app's tracking calls to the Braze SDK. Events become BrazeProperties, attributes are
 * dispatched by their runtime type, and user info either switches the Braze user or attaches
 * aliases to it. initializeBraze is the setup path: it registers lifecycle callbacks, sets the
 * image loader, applies the user info, and returns the push-preference Completable built in
 * BrazeDelegateKt. The constructor installs the in-app message listener, so display filtering is
 * in place before initializeBraze runs. Every SDK access goes through brazeInstance, which yields
 * null while Braze is disabled.
 */
package com.evtetec.braze

import android.app.Application

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.braze.images.BrazeInAppMessageImageLoader
import com.evtetec.log.DevLog

import io.reactivex.Completable

/**
 * Wraps the Braze SDK for one application; every public call first checks Braze.isDisabled and
 * does nothing when the SDK is disabled.
 */
class BrazeDelegate(
    private val application: Application,
    private val brazeHelper: BrazeHelper
) : BrazeReceiverFunctions {

    init {
        ensureInAppMessageManagerListener()
    }

    override fun trackEvent(
        event: String,
        map: Map<String, Any>
    ) {
        // When brazeInstance returns null, the safe call also skips evaluating its argument, so
        // the map is never converted and the event is dropped.
        brazeInstance()?.logCustomEvent(event, map.toBrazeProperties())
    }

    /**
     * Copies each entry into a fresh BrazeProperties in map iteration order; an empty map yields
     * an empty properties object.
     */
    private fun Map<String, Any>.toBrazeProperties(): BrazeProperties =
        BrazeProperties().also { properties ->
            forEach { (key, value) ->
                properties.addProperty(key, value)
            }
        }

    override fun updateBrazeUserInfo(brazeUserInfo: BrazeUserInfo) {
        if (!Braze.isDisabled) {
            val braze = brazeInstance() ?: return
            // A logged-in user is switched to by swid. An anonymous user keeps the current Braze
            // user and only gains the swid as an anon_swid alias.
            if (brazeUserInfo.isLoggedIn) {
                changeUserAndNotify(braze, brazeUserInfo.userSwid)
            } else {
                addAnonymousSwidAsBrazeUserAlias(braze.currentUser, brazeUserInfo.userSwid)
            }
            // Runs in both branches and reads braze.currentUser after the branch, so the device
            // alias goes to whichever user is current at that point.
            addBrazeUserAlias(
                braze.currentUser,
                KEY_ALIAS_DSS_DEVICE_ID,
                brazeUserInfo.dssId
            )
        }
    }

    override fun setUserAttribute(
        attr: String,
        value: Any
    ) {
        val brazeUser = brazeInstance()?.currentUser
        if (brazeUser != null) {
            setUserAttribute(brazeUser, attr, value)
        }
    }

    private fun setUserAttribute(
        user: BrazeUser,
        attribute: String,
        value: Any
    ) {
        // The typed overloads keep booleans and numbers typed in Braze. Any other type, such as a
        // List or a Char, is stored as its toString() text.
        when (value) {
            is String -> user.setCustomUserAttribute(attribute, value)
            is Boolean -> user.setCustomUserAttribute(attribute, value)
            is Int -> user.setCustomUserAttribute(attribute, value)
            is Long -> user.setCustomUserAttribute(attribute, value)
            is Float -> user.setCustomUserAttribute(attribute, value)
            is Double -> user.setCustomUserAttribute(attribute, value)
            else -> user.setCustomUserAttribute(attribute, value.toString())
        }
    }

    private fun addAnonymousSwidAsBrazeUserAlias(
        brazeUser: BrazeUser?,
        anonymousSwid: String
    ) {
        addBrazeUserAlias(brazeUser, KEY_ALIAS_ANONYMOUS_SWID, anonymousSwid)
    }

    override fun initializeBraze(brazeUserInfo: BrazeUserInfo): Completable {
        val braze: Braze? = brazeInstance()
        // With Braze disabled, the returned Completable completes at once without reading any
        // preference or touching the SDK.
        if (braze == null) {
            return Completable.complete()
        } else {
            application.registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(true, true)
            )
            braze.imageLoader = BrazeInAppMessageImageLoader()
            updateBrazeUserInfo(brazeUserInfo)
            // Nothing is read or written until the caller subscribes to the returned Completable.
            return pushNotificationPreference(braze, brazeHelper.brazeRepository())
        }
    }

    internal fun addBrazeUserAlias(
        brazeUser: BrazeUser?,
        aliasKey: String,
        aliasValue: String
    ) {
        // addAlias takes the value first and the key second. A null user and a false return both
        // end in the warning.
        if (brazeUser?.addAlias(aliasValue, aliasKey) != true) {
            DevLog.warn("""BrazeReceiver - Failed to add \"$aliasKey\" as Braze user alias.User is ${if (brazeUser != null) "not" else ""} null.""")
        }
    }

    private fun brazeInstance(): Braze? {
        return if (Braze.isDisabled) {
            null
        } else {
            Braze.getInstance(application)
        }
    }

    private fun changeUserAndNotify(
        braze: Braze,
        userSwid: String
    ) {
        DevLog.debug("Inside BrazeReceiver - in changeUserAndNotify")
        // A null current user counts as a different id, so changeUser runs. A matching id skips
        // the switch.
        if (braze.currentUser?.userId != userSwid)
            braze.changeUser(userSwid)
    }
}
