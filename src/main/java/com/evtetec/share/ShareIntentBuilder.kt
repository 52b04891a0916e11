package com.evtetec.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.evtetec.helper.activity.ShareContentType
import com.evtetec.helper.activity.ShareReceiver

private const val MIME_TEXT = "text/plain"
private const val MIME_IMAGE = "image/*"
private const val SHARE_CONTENT_ID = "content_id"
private const val SHARE_CONTENT_TYPE = "content_type"
private const val SHARE_CONTENT_TITLE = "content_title"
private const val ANALYTICS_CONTENT_TYPE  = "analytics_content_type"
/**
 * Helper function to create a share intent and specifies a chooser.
 * Will notify ShareReceiver when the user picks a target in the
 * chooser since this uses PendingIntent for broadcast.
 *
 * @param chooserTitle Optional title for the chooser
 * @param subject Subject text that'll be displayed on some share apps (eg text message, email)
 * @param text text for the share data, share apps that only use text might require this
 * @param imageUri image Uri to be attached as a share data
 * @param contentId content id passed to ShareReceiver
 * @param contentType content type passed to ShareReceiver
 */
fun chooserIntentForBroadCast(
    context: Context,
    contentId: String,
    contentType: ShareContentType?,
    chooserTitle: String? = null,
    subject: String? = null,
    text: String? = null,
    imageUri: android.net.Uri? = null,
    analyticsContentType: String? = null
): Intent {

    val shareIntent = createIntent(subject, text, imageUri)
    val receiverIntent = Intent(context, ShareReceiver::class.java).apply {
        putExtra(SHARE_CONTENT_ID, contentId)
        putExtra(SHARE_CONTENT_TYPE, contentType)
        // The subject doubles as the content title sent to the receiver.
        putExtra(SHARE_CONTENT_TITLE, subject)
        putExtra(ANALYTICS_CONTENT_TYPE, analyticsContentType)
    }
    // The chooser fires the IntentSender once a target is picked, delivering receiverIntent to
    // ShareReceiver.
    val chooserIntent =
        Intent.createChooser(
            shareIntent,
            chooserTitle,
            createPendingIntent(
                context,
                receiverIntent
            ).intentSender
        )
    return chooserIntent
}

/**
 * Helper function to create a chooser that treat text as data by default
 * unless [imageUri] is specified, in which case, treat image as share data.
 *
 * @param chooserTitle Optional title for the chooser
 * @param subject Subject text that'll be displayed on some share apps (eg text message, email)
 * @param text text for the share data, share apps that only use text might require this
 * @param imageUri image Uri to be attached as a share data
 */
fun createChooserIntent(
    chooserTitle: String? = null,
    subject: String? = null,
    text: String? = null,
    imageUri: android.net.Uri? = null
): Intent {
    return Intent.createChooser(createIntent(subject, text, imageUri), chooserTitle)
}

/**
 * Helper function to create a share intent that treat text as data by default
 * unless [imageUri] is specified, in which case, treat image as share data.
 *
 * @param subject Subject text that'll be displayed on some share apps (eg text message, email)
 * @param text text for the share data, share apps that only use text might require this
 * @param imageUri image Uri to be attached as a share data
 */
fun createIntent(
    subject: String? = null,
    text: String? = null,
    imageUri: android.net.Uri? = null
): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = MIME_TEXT
        // Blank or null values are left out entirely instead of being sent as empty extras.
        if (!subject.isNullOrBlank()) {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (!text.isNullOrBlank()) {
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // An image overrides the text MIME type set above; subject and text extras are still
        // attached.
        if (imageUri != null) {
            type = MIME_IMAGE
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Lets the receiving app read the content Uri without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}

/**
 * Helper function to create a [PendingIntent] broadcast from [receiverIntent]
 */
fun createPendingIntent(context: Context, receiverIntent: Intent): PendingIntent {
    // Request code 0 plus FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
    // replaces its extras, so only the latest share's content id reaches ShareReceiver.
    return PendingIntent.getBroadcast(
        context,
        0,
        receiverIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
}
