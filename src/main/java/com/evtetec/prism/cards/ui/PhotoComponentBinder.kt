/*
 * Binds a photo component: when the detail's content is a loaded instance, it loads a cropped
 * image, fills the title, caption and credit text, sets accessibility labels, and returns photo
 * clicks mapped to component actions carrying a deep link. The image tries a crop at the requested
 * aspect ratio, then a Fit crop, then the raw image URL. Credit text comes from the first
 * contributor only.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.replaceAccessibilityClickAction
import com.evtetec.extensions.setCustomAccessibilityRole
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Content
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Image
import com.evtetec.model.core.Photo
import com.evtetec.model.core.toDisplayText
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.ComponentPhotoBinding
import com.evtetec.prism.cards.ui.helper.updateTextOrGone
import com.evtetec.ui.widgets.unison.loadImageWithRatio
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Maybe
import io.reactivex.Observable

class PhotoComponentBinder(
    view: View,
    val deepLinkFactory: PhotoDeepLinkFactory
) : ComponentViewBinder<ComponentDetail.Standard.Photo> {

    private val binding = ComponentPhotoBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Photo>): Observable<ComponentAction> {
        val content = cardData.detail.content
        // Any content other than an instance leaves the views untouched and emits no actions.
        if (content !is Content.Instance) return Observable.empty()

        val photo = content.value

        setupPhoto(photo, cardData.detail.aspectRatio)

        // Set the image metadata
        binding.title.updateTextOrGone(photo.title)
        // The caption falls back to the metadata excerpt, and that same value becomes the image's
        // content description.
        binding.caption.updateTextOrGone(photo.caption ?: photo.metadata.excerpt)
        binding.credit.updateTextOrGone(buildContributionText(photo.metadata.contributors))

        binding.photo.apply {
            contentDescription = photo.caption ?: photo.metadata.excerpt
            setCustomAccessibilityRole(context.getString(R.string.image))
            replaceAccessibilityClickAction(context.getString(R.string.photo_component_accessibility_label_action))
        }

        // create a deeplink for the photo
        val deeplink = deepLinkFactory(photo)

        // The deep link is computed once per bind; if it is null, each click maps to an empty
        // Maybe and nothing is emitted.
        return binding.photo.clicks()
            .switchMapMaybe {
                if (deeplink != null) {
                    Maybe.just(
                        ComponentAction(
                            action = ComponentAction.Action(
                                uri = deeplink
                            ),
                            componentData = cardData
                        )
                    )
                } else {
                    Maybe.empty()
                }
            }
    }

    private fun setupPhoto(photo: Photo, aspectRatio: AspectRatio) {
        val (url, preferredSize) = resolveImageUrl(photo.image, aspectRatio, AspectRatio.Fit)
        // Width and height are only passed when the chosen crop has a fractional ratio; Fit gives
        // null for both.
        val width = (preferredSize as? AspectRatio.Fractional)?.width
        val height = (preferredSize as? AspectRatio.Fractional)?.height
        binding.photo.loadImageWithRatio(url, width, height)
    }

    private fun resolveImageUrl(
        image: Image,
        aspectRatio: AspectRatio,
        defaultAspectRatio: AspectRatio
    ) =
        image.crop(aspectRatio)?.let {
            it.url to it.aspectRatio
        } ?: image.crop(defaultAspectRatio)?.let {
            it.url to it.aspectRatio
        } ?: (image.url ?: "").let {
            it to AspectRatio.Fit
        }

    private fun buildContributionText(contributors: List<Contributor>): String {
        // An empty contributor list yields an empty string.
        val contributor =
            contributors.firstOrNull()
                ?: return ""
        val contribution = contributor.contribution
        return buildString {
            // For example, a contributor "Name" with affiliation "Org" and an "other" contribution
            // gives "Name, Org"; any other contribution puts its display text and a space before
            // the name.
            if (!contribution.other) append("${contribution.toDisplayText()} ")
            append(contributor.name)
            if (!contributor.affiliation.isNullOrBlank()) {
                append(", ${contributor.affiliation}")
            }
        }
    }
}
