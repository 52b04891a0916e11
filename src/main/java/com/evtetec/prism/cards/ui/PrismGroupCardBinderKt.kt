/*
 * Extension functions on CardGroupBinding that set the content and visibility of a group card's
 * header and footer. updateHeaderSection fills the title, description and view-more link, resolves
 * the icon through updateHeaderIcon, and last hides the whole header when no child view is
 * visible. updateFooter shows the footer only when there is both an action and a URI.
 */
@file:JvmName("PrismGroupCardBinderKt")

package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Inline
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.databinding.CardGroupBinding
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider

/**
 * A null footerUri does not equal Uri.EMPTY, so with a non-null action the footer still shows.
 */
internal fun CardGroupBinding.updateFooter(footerAction: Inline?, footerUri: Uri?) {
    if (footerAction == null || footerUri == Uri.EMPTY) {
        footer.gone()
    } else {
        footer.show()
        footer.text = footerAction.title
    }
}

/**
 * A null id hides the icon, and any other id is set as the image resource.
 */
fun CardGroupBinding.updateHeaderIcon(imageResourceId: Int?) {
    if (imageResourceId != null) {
        cardIcon.show()
        cardIcon.setImageResource(imageResourceId)
    } else {
        cardIcon.gone()
    }
}

internal fun CardGroupBinding.updateHeaderSection(detail: ComponentDetail.Card.Group, imageResourceIdProvider: ImageResourceIdProvider) {
    // The last inline action is used here.
    val headerAction = detail.header?.actions?.inline?.lastOrNull()
    val uri = headerAction?.action?.let(Uri::parse)

    cardTitle.updateTextOrGone(detail.header?.primaryText)
    cardTitle.updateAccessibilityHeading()

    cardTitleDescription.updateTextOrGone(detail.header?.secondaryText)

    viewMore.showOrGone(uri != null && !headerAction?.title.isNullOrBlank()) {
        viewMore.text = headerAction?.title
    }

    // Always gone by default
    viewMore.gone()

    // A null header, icon info or icon leaves the id null, which hides the icon.
    val imageResourceId = detail.header?.icon?.let { iconInfo ->
        iconInfo.icon?.let { icon -> imageResourceIdProvider.imageId(icon) }
    }

    updateHeaderIcon(imageResourceId)

    root.updateAccessibilityHeading()
    cardTitle.updateAccessibilityHeading()
    // Hide the header when none of its children is visible
    cardHeader.showOrGone(cardHeader.children.any(View::isVisible))
}
