/*
 * Turns onefeed card data into pinwheel model values: a card's content becomes a ContentType, and
 * its detail tags become CardDetailTag entries ready for display. The immersive card data class
 * calls both functions while it is being built.
 */
@file:JvmName("NatGeoImmersiveCardDataKt")

package com.solrotix.application.pinwheel.model

import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.mvi.view.helper.app.dateWithTimeZone
import com.solrotix.application.pinwheel.model.data.CardContentType.ACTION
import com.solrotix.application.pinwheel.model.data.CardContentType.ARTICLE
import com.solrotix.application.pinwheel.model.data.CardContentType.GALLERY
import com.solrotix.application.pinwheel.model.data.CardContentType.INTERACTIVE
import com.solrotix.application.pinwheel.model.data.CardContentType.ISSUE
import com.solrotix.application.pinwheel.model.data.CardContentType.PHOTO
import com.solrotix.application.pinwheel.model.data.CardContentType.VIDEO
import com.solrotix.application.pinwheel.model.data.CardDetailTag
import com.solrotix.application.pinwheel.model.data.ContentType
import com.solrotix.application.pinwheel.model.data.ArticleContentType
import com.solrotix.application.pinwheel.model.data.GalleryContentType
import com.solrotix.application.pinwheel.model.data.IssueContentType
import com.solrotix.application.pinwheel.model.data.InteractiveContentType
import com.solrotix.application.pinwheel.model.data.PhotoContentType
import com.solrotix.application.pinwheel.model.data.UnknownContentType
import com.solrotix.application.pinwheel.model.data.VideoContentType
import com.solrotix.application.pinwheel.model.data.contentTypeFromString
import com.solrotix.model.onefeed.Card
import com.solrotix.model.onefeed.DetailTagType

fun Card.toContentType(): ContentType {
        // Copying the property into a local val lets the null check below smart-cast content to
        // non-null in the else branch.
        val content = content
        return if (content?.type == null) {
            UnknownContentType()
        } else {
            // The type string is mapped to a CardContentType. ACTION and ARTICLE both produce
            // ArticleContentType, each known kind keeps the content id, and any kind not listed
            // falls to UnknownContentType.
            when (contentTypeFromString(content.type)) {
                ACTION,
                ARTICLE -> ArticleContentType(content.id)
                GALLERY -> GalleryContentType(content.id)
                PHOTO -> PhotoContentType(content.id)
                // Interactive content also carries the card's tap action, or an empty string when
                // actions, tap or action is null.
                INTERACTIVE -> InteractiveContentType(content.id, actions?.tap?.action ?: "")
                ISSUE -> IssueContentType(content.id)
                VIDEO -> VideoContentType(content.id)
                else -> UnknownContentType()
            }
        }
}

// Tags without a title are dropped; date tags name the issue they come from.
fun List<com.solrotix.model.onefeed.DetailTag>?.toDetailsTagList(): List<CardDetailTag>? {
    // A null list returns null rather than an empty list. A tag with a null title maps to null,
    // and mapNotNull then drops it.
    return this?.mapNotNull { detailTag ->
        detailTag.title?.let {
            if(detailTag.type == DetailTagType.DATE.type) {
                // The title is passed to dateWithTimeZone with the UTC and short month-year
                // patterns, and the result is placed between "From the" and "issue".
                CardDetailTag("From the ${dateWithTimeZone(DatePattern.UTC, DatePattern.SHORT_MONTH_YEAR, it, true)} issue")
            } else {
                CardDetailTag(it)
            }
        }
    }
}
