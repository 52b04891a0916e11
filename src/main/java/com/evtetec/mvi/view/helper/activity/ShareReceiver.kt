package com.evtetec.mvi.view.helper.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.courier.Courier
import com.evtetec.mvi.events.ShareDetail
import com.evtetec.mvi.events.ShareInteractionEvent

const val SHARE_CONTENT_ID = "content_id"
const val SHARE_CONTENT_TYPE = "content_type"
const val SHARE_CONTENT_TITLE = "content_title"
const val UNKNOWN_METHOD = "unknown"
const val CHOSEN_COMPONENT = "android.intent.extra.CHOSEN_COMPONENT"
const val CLIPBOARD_METHOD = "copy link"
const val SMS_METHOD = "sms"

class ShareReceiver(val courier: Courier) :
    BroadcastReceiver() {

    /**
     * Returns the label of the first installed package whose name starts with the given prefix.
     * With no context, no package manager or no match, it falls back to the package name.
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
        // A missing bundle or missing key yields an empty string, never null.
        val shareContentType = extrasBundle?.let { bundle -> bundle.getString(SHARE_CONTENT_TYPE).orEmpty() } ?: ""
        val shareContentTitle = extrasBundle?.let { bundle -> bundle.getString(SHARE_CONTENT_TITLE).orEmpty() } ?: ""
        val shareContentId = extrasBundle?.let { bundle -> bundle.getString(SHARE_CONTENT_ID).orEmpty() } ?: ""

        return ShareInteractionEvent(
            detail = ShareDetail.SUCCESS,
            contentType = shareContentType,
            contentTitle = shareContentTitle,
            contentId = shareContentId,
            component = componentName
        )
    }

    /**
     * Without both braces and a slash after the brace, the result is UNKNOWN_METHOD.
     */
    private fun extractAppNameFromComponent(context: Context?, chosenComponent: String): String {
        val slashIndex = chosenComponent.indexOf("/")
        val startIndex = chosenComponent.indexOf("{")

        // Assume the packageName comes after { and before /
        return if (startIndex > -1 && slashIndex > startIndex) {
            // chosenComponent: android.os.BinderProxy@17508f8 {com.facebook.orca/com.facebook.messenger.intents.ShareIntentHandler}
            // Parse acquires "com.facebook.orca"
           appNameWithPackage(context, chosenComponent.subSequence(startIndex + 1, slashIndex).toString())
        } else {
            UNKNOWN_METHOD
        }
    }

    private fun processComponent(context: Context?, componentName: String?): String {
        return when {
            // The system labels "clipboard" and "messaging" are matched case-insensitively before
            // any package parsing.
            componentName.isNullOrBlank() -> UNKNOWN_METHOD
            componentName.equals("clipboard", ignoreCase = true) -> CLIPBOARD_METHOD
            componentName.equals("messaging", ignoreCase = true) -> SMS_METHOD
            else -> extractAppNameFromComponent(context, componentName)
        }
    }

    /**
     * Every broadcast is reported as SUCCESS, even when no component or extras are present.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle: Bundle? = intent?.extras
        val shareEvent: ShareInteractionEvent =
            createShareEvent(
                bundle,
                processComponent(context, bundle?.getString(CHOSEN_COMPONENT))
            )
        courier.send(shareEvent)
    }
}
