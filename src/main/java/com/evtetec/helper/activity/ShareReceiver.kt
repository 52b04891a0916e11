/*
 * Turns the chooser's report of the picked app into one SUCCESS ShareInteractionEvent sent on the
 * courier. onReceive reads the chosen component as a string extra or, failing that, a
 * ComponentName parcelable. processComponent maps it to a method name: one of the special
 * clipboard and messaging values, an app label found from a package inside braces, or unknown.
 * createShareEvent then copies the content extras from the same bundle into the event.
 */
package com.evtetec.helper.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.evtetec.courier.Courier
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * These are the extra keys createShareEvent reads back; CHOSEN_COMPONENT is the same string as
 * Intent.EXTRA_CHOSEN_COMPONENT.
 */
const val SHARE_CONTENT_ID = "content_id"
const val SHARE_CONTENT_TYPE = "content_type"
const val SHARE_CONTENT_TITLE = "content_title"
const val ANALYTICS_CONTENT_TYPE = "analytics_content_type"
const val UNKNOWN_METHOD = "unknown"
const val CHOSEN_COMPONENT = "android.intent.extra.CHOSEN_COMPONENT"
const val CLIPBOARD_METHOD = "copy link"
const val SMS_METHOD = "sms"

/**
 * The system makes the receiver when the share chooser reports the picked app, so its courier is
 * injected (ShareReceiver_MembersInjector) when a broadcast arrives.
 */
class ShareReceiver : DaggerBroadcastReceiver() {

    /**
     * Set by injection in super.onReceive; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @CourierNode("ApplicationCourier")
    lateinit var courier: Courier

    /**
     * Returns the label of the first installed package whose name starts with packageName, so a
     * prefix can match a longer name. With no context or no match the packageName itself comes
     * back, so "com.x" stays "com.x".
     */
    private fun appNameWithPackage(context: Context?, packageName: String): String {
        return context?.packageManager?.let { packageManager ->
            packageManager.getInstalledPackages(0)
                ?.find { packageInfo -> packageInfo.packageName.startsWith(packageName) }?.let {
                it.applicationInfo.loadLabel(context.packageManager).toString() ?: packageName
            } ?: packageName
        } ?: packageName
    }

    private fun createShareEvent(extrasBundle: Bundle?, componentName: String): ShareInteractionEvent {
        // A missing bundle or key gives a null content type and empty title and id strings.
        val shareContentType = extrasBundle?.let { bundle ->
            BundleCompat.getParcelable(bundle, SHARE_CONTENT_TYPE, ShareContentType::class.java)
        }
        val shareContentTitle = extrasBundle?.let { bundle -> bundle.getString(SHARE_CONTENT_TITLE).orEmpty() } ?: ""
        val shareContentId = extrasBundle?.let { bundle -> bundle.getString(SHARE_CONTENT_ID).orEmpty() } ?: ""
        // Unlike title and id, a missing analytics content type stays null.
        val analyticsContentType = extrasBundle?.getString(ANALYTICS_CONTENT_TYPE)

        return ShareInteractionEvent(
            detail = ShareDetail.SUCCESS,
            contentType = shareContentType,
            title = shareContentTitle,
            contentId = shareContentId,
            method = componentName,
            analyticsContentType = analyticsContentType
        )
    }

    private fun extractAppNameFromComponent(context: Context?, chosenComponent: String): String {
        val slashIndex = chosenComponent.indexOf("/")
        val startIndex = chosenComponent.indexOf("{")

        // Assume the packageName comes after { and before /
        return if (startIndex > -1 && slashIndex > startIndex) {
            // chosenComponent: android.os.BinderProxy@17508f8 {com.facebook.orca/com.facebook.messenger.intents.ShareIntentHandler}
            // Parse acquires "com.facebook.orca"
           appNameWithPackage(context, chosenComponent.subSequence(startIndex + 1, slashIndex).toString())
        } else {
            // No brace, or a first slash that comes before the brace, gives unknown;
            // "com.app/.Main" has no brace, for example. ComponentName.toString() wraps package
            // and class in braces, so the parcelable form parses too.
            UNKNOWN_METHOD
        }
    }

    private fun processComponent(context: Context?, componentName: String?): String {
        return when {
            // Checked in order: blank first, then whole-string case-insensitive matches. So
            // "Clipboard" gives "copy link", while a name that merely contains "messaging" goes on
            // to parsing.
            componentName.isNullOrBlank() -> UNKNOWN_METHOD
            componentName.equals("clipboard", ignoreCase = true) -> CLIPBOARD_METHOD
            componentName.equals("messaging", ignoreCase = true) -> SMS_METHOD
            else -> extractAppNameFromComponent(context, componentName)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injects the courier before it is used.
        super.onReceive(context, intent)
        // A null intent or missing extras still sends an event, with method unknown and empty
        // title and id.
        val bundle: Bundle? = intent?.extras
        val shareEvent: ShareInteractionEvent =
            createShareEvent(
                bundle,
                processComponent(context, bundle?.getString(CHOSEN_COMPONENT)
                    ?: bundle?.let { BundleCompat.getParcelable(it, CHOSEN_COMPONENT, ComponentName::class.java) }?.toString())
            )
        courier.send(shareEvent)
    }
}
