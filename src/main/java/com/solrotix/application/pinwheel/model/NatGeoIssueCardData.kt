/*
 * Adapts a feed Card into an issue card model, reading every property once at construction. The
 * secondary text joins the card's detail tags, rendering date tags as reformatted dates and label
 * tags as their title. Any other tag, or a date that cannot be parsed, contributes an empty
 * string. The content type depends on the content's type string and falls back to ze0.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.mvi.view.helper.app.dateWithTimeZone
import com.solrotix.application.pinwheel.model.data.IssueCardData
import com.solrotix.model.onefeed.Card
import com.solrotix.model.onefeed.DetailTag

import java.text.ParseException

import unnamed.bf0
import unnamed.cf0
import unnamed.df0
import unnamed.ze0

data class NatGeoIssueCardData(
    private val card: Card
) : IssueCardData {
    override val coverUrl: String? = card.logo?.url
    override val thumbnailUrl: String? = card.thumbnail?.url
    override val primaryText: String? = card.primaryText
    /**
     * Tags are joined with space, bullet, space. For example, labels A and B give "A • B", and an
     * unknown tag between them gives "A •  • B". A null label title becomes empty here via
     * orEmpty.
     */
    override val secondaryText: String? = card.detailTags?.joinToString(separator = "\u0020\u2022\u0020") { detailTag ->
        mapDetailTag(detailTag, detailTag.type).orEmpty()
    }
    /**
     * Prefers the content id, falling back to the card's own id when content or its id is null.
     */
    override val id: String = card.content?.id ?: card.id
    override val contentType: bf0 = when (card.content?.type) {
        "interactive" -> {
            // The tap action string, or an empty string when any link in the chain is null, is
            // passed alongside the id.
            cf0(id, card.actions?.tap?.action.orEmpty())
        }
        "issue" -> df0(id)
        else -> ze0(id)
    }

    /**
     * Returns an empty string when the title is null or fails to parse as a date, so one bad tag
     * does not throw.
     */
    private fun convertDateTag(detailTag: DetailTag): String {
        val title = detailTag.title ?: return ""
        return try {
            dateWithTimeZone(
                fromPattern = DatePattern.UTC,
                toPattern = DatePattern.SHORT_MONTH_YEAR,
                inputDate = title,
                adjustYear = true
            )
        } catch (e: ParseException) {
            ""
        }
    }

    private fun mapDetailTag(detailTag: DetailTag, type: String?) = when (type) {
        "date" -> {
            convertDateTag(detailTag)
        }
        "label" -> {
            detailTag.title
        }
        else -> {
            ""
        }
    }
}
