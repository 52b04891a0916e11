/*
 * Starts share flows for a Share through ActivityHelper, with one method per channel: email, a
 * targeted app package or its website, SMS, a link-viewing chooser, and general system choosers.
 * Each channel builds its own Intent from some of the Share fields. Only the two startShare
 * overloads first reject a share whose text and link are both blank and merge the two with
 * formatText. The email, Facebook, SMS and Twitter paths send a ShareEvent just before starting
 * the intent, the analytics startShare sends a ShareInteractionEvent, and the plain startShare
 * sends none.
 */
package com.evtetec.helper.activity

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.evtetec.common.R
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.share.Share
import com.evtetec.share.chooserIntentForBroadCast
import com.evtetec.share.createChooserIntent

/**
 * In this file the FACEBOOK_* constants are used only by startFacebookShare, and
 * MIME_TYPE_PLAIN_TEXT only by its SEND intent and the SMS one.
 */
const val FACEBOOK_MESSENGER_WEBSITE = "http://m.me/"
const val FACEBOOK_PACKAGE_NAME = "com.facebook.orca"
const val MIME_TYPE_PLAIN_TEXT = "text/plain"
const val MAILTO_URL = "mailto:"

class ShareHelper(
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val courier: Courier
) {

    /**
     * Joins the non-blank parts in the order text, link, one per line; null or blank parts are
     * skipped. For example, text "Hi" and link "u" give "Hi\nu".
     */
    private fun formatText(text: String?, linkUrl: String?): String {
        // Passing false keeps a newline off the front, and the link gets one only when text was
        // written, so blank text with link "u" gives just "u".
        val builder = StringBuilder()
            .safeAppend(text, false)
            .safeAppend(linkUrl)

        return builder.toString()
    }

    /**
     * True when the text or the link has a non-blank character; text null with link " " gives
     * false, and then both startShare overloads return without sending or starting anything.
     */
    private fun isValid(share: Share): Boolean {
        val shareText: String? = share.text

        return shareText?.isNotBlank() == true || share.linkUrl.isNotBlank()
    }

    /**
     * Appends str only when it is non-blank, puts a newline before it only if addNewLine is set
     * and the builder already holds text, and returns the same builder for chaining.
     */
    private fun StringBuilder.safeAppend(str: String?, addNewLine: Boolean = true): StringBuilder = this.apply {
        str?.let {
            if (it.isNotBlank()) {
                if (addNewLine && this.isNotEmpty()) {
                    append("\n")
                }

                append(it)
            }
        }
    }

    fun startEmailShare(share: Share) {
        // SENDTO with the mailto: scheme limits the chooser to apps that handle mailto; recipients
        // stay empty and only subject and text are sent, not the link.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(MAILTO_URL)
            putExtras(
                bundleOf(
                    Intent.EXTRA_EMAIL to emptyArray<String>(),
                    Intent.EXTRA_SUBJECT to share.subject,
                    Intent.EXTRA_TEXT to share.text
                )
            )
        }

        courier.send(ShareEvent())
        activityHelper.startIntent(
            Intent.createChooser(
                emailIntent,
                stringHelper.retrieve(R.string.email_share_dialog_chooser_title)
            )
        )
    }

    fun startFacebookShare(share: Share) {
        val intent: Intent

        // An installed package gets the link as plain text; otherwise the fallback only opens the
        // website and the link is not passed.
        if (activityHelper.appInstalled(FACEBOOK_PACKAGE_NAME)) {
            intent = Intent(Intent.ACTION_SEND).apply {
                type = MIME_TYPE_PLAIN_TEXT
                putExtra(Intent.EXTRA_TEXT, share.linkUrl)
                setPackage(FACEBOOK_PACKAGE_NAME)
            }
        } else {
            val uri = Uri.parse(FACEBOOK_MESSENGER_WEBSITE)
            intent = Intent(Intent.ACTION_VIEW, uri)
        }
        courier.send(ShareEvent())

        activityHelper.startIntent(intent)
    }

    fun startShare(share: Share) {
        if (!isValid(share)) {
            return
        }

        activityHelper.startIntent(
            createChooserIntent(
                subject = share.subject,
                text = formatText(share.text, share.linkUrl),
                imageUri = share.imageUri
            )
        )
    }

    /**
     * Only share.text is sent, aimed at the package ActivityHelper reports as the default SMS app.
     */
    fun startSmsShare(share: Share) {
        val defaultSmsPckg = activityHelper.getDefaultSmsPackageName()
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = MIME_TYPE_PLAIN_TEXT
            putExtra(Intent.EXTRA_TEXT, share.text)
            setPackage(defaultSmsPckg)
        }

        courier.send(ShareEvent())
        activityHelper.startIntent(sendIntent)
    }

    fun startTwitterShare(share: Share) {
        // The link itself is the viewed URI, so text and subject are not used here.
        val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(share.linkUrl))

        courier.send(ShareEvent())
        activityHelper.startIntent(
            Intent.createChooser(
                twitterIntent,
                stringHelper.retrieve(R.string.twitter_share_dialog_chooser_title)
            )
        )
    }

    /**
     * The ATTEMPT event is sent before the chooser opens; ShareReceiver later sends SUCCESS with
     * the same content fields and the app the user picked. The shared link identifies the content;
     * with no analytics content type the events carry no content type.
     */
    fun startShare(share: Share, analyticsContentType: String?) {
        if (!isValid(share)) {
            return
        }

        // A non-null string is wrapped as ShareContentType.Custom, and the raw string is also
        // passed separately as analyticsContentType.
        val contentType = analyticsContentType?.let { ShareContentType.Custom(it) }
        courier.send(
            ShareInteractionEvent(
                detail = ShareDetail.ATTEMPT,
                contentType = contentType,
                title = share.subject.orEmpty(),
                contentId = share.linkUrl,
                analyticsContentType = analyticsContentType
            )
        )

        val context = activityHelper.context().applicationContext
        val chooserIntent: Intent = chooserIntentForBroadCast(
            context = context,
            contentId = share.linkUrl,
            contentType = contentType,
            subject = share.subject,
            text = formatText(share.text, share.linkUrl),
            imageUri = share.imageUri,
            analyticsContentType = analyticsContentType
        )

        activityHelper.startIntent(chooserIntent)
    }
}
