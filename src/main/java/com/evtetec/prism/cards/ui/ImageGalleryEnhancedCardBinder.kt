/*
 * Binds an Enhanced card's texts and its image gallery content into the shared gallery layout, and
 * returns the gallery's tap events as component actions. The public bind checks that the data is a
 * Card. The private bind then writes the three texts, sets the host's aspect ratio, builds the
 * pager entities from the content and thumbnail, and wires the pager. The pager's position
 * callback switches the text overlay off on the last entity of a non-empty gallery and on again
 * elsewhere. The indicator follows only the item count.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Content
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.CardImageGalleryCollectionBinding
import com.evtetec.prism.cards.ui.helper.getDelimitedDetailTags
import com.evtetec.prism.cards.ui.helper.updateCardConstraintAspectRatio
import io.reactivex.Observable

class ImageGalleryEnhancedCardBinder(view: View) :
    ComponentViewBinder<ComponentDetail.Card.Enhanced> {

    /**
     * Created once from the view, so every later bind writes into these same child views.
     */
    private val binding: CardImageGalleryCollectionBinding = CardImageGalleryCollectionBinding.bind(view)

    private fun changeGalleryInfoVisibility(
        binding: CardImageGalleryCollectionBinding,
        totalCount: Int,
        show: Boolean,
        detail: ComponentDetail.Card.Enhanced
    ) {
        // The overlay is shown on every page but the last, and on all pages when the count is zero
        // or less. For example, totalCount 3 with show false gives false, and totalCount 0 gives
        // true whatever show is.
        val alwaysShow = show || totalCount <= 0
        // Each text view also needs non-blank text, so an empty field stays off even while
        // alwaysShow is true.
        binding.immersiveHeadlineText.showOrGone(alwaysShow && !detail.primaryText.isBlank())
        binding.immersiveLabelText.showOrGone(alwaysShow && !detail.secondaryText.isBlank())
        binding.immersiveDetailTag.showOrGone(alwaysShow && !detail.getDelimitedDetailTags().isBlank())
        // The badge has no text of its own to check, so it follows alwaysShow alone.
        binding.immersiveBadge.showOrGone(alwaysShow)
        // This depends only on the count, not on the current page, so the indicator stays while
        // the overlay toggles.
        binding.indicator.showOrHide(totalCount > 0)
    }

    private fun updateDetail(
        binding: CardImageGalleryCollectionBinding,
        detail: ComponentDetail.Card.Enhanced
    ) {
        // Texts are set once per bind; the pager callback below only changes their visibility
        // afterwards.
        binding.immersiveHeadlineText.updateTextOrGone(detail.primaryText)
        binding.immersiveLabelText.updateTextOrGone(detail.secondaryText)
        binding.immersiveDetailTag.updateTextOrGone(detail.getDelimitedDetailTags())
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Enhanced>): Observable<ComponentAction> {
        // Any other ComponentData subtype throws IllegalArgumentException here, and the smart cast
        // then lets the private overload take a Card.
        require(cardData is ComponentData.Card)
        return bind(binding, cardData)
    }

    private fun bind(
        binding: CardImageGalleryCollectionBinding,
        data: ComponentData.Card<ComponentDetail.Card.Enhanced>
    ): Observable<ComponentAction> {
        val detail = data.detail
        // Update card view
        updateDetail(binding, detail)
        binding.nestedScrollableHost.updateCardConstraintAspectRatio(detail.deviceAspectRatio.aspectRatio)
        @Suppress("UNCHECKED_CAST")
        val content = data.content as Content<ImageGallery>
        val availabilityBadge = detail.availabilityBadge
        // The triple gives the pager entities, the count used by the visibility checks and the
        // ratio for the pager. A card without a thumbnail passes an empty URL.
        val (adapterEntities, totalCount, aspectRatio) = buildCardEntitiesList(
            content,
            detail.thumbnail?.cropOrDefaultUrl().orEmpty(),
            detail.deviceAspectRatio.aspectRatio
        )
        val adapterTapEvents = updateGalleryPager(
            adapterEntities,
            aspectRatio,
            totalCount,
            binding.gallery,
            binding.indicator,
            availabilityBadge
        ) { position ->
            val isItemLast = position == adapterEntities.lastIndex
            // The show flag is true except on the last index. For example, with 4 entities
            // lastIndex is 3, so position 3 passes false and positions 0 to 2 pass true.
            changeGalleryInfoVisibility(binding, totalCount, !isItemLast, detail)
        }
        // Turns the adapter's taps into actions using the card's tapAction and data, and that
        // stream is what the caller receives.
        return bindAdapterTapEvents(adapterTapEvents, detail.tapAction, data)
    }
}
