/*
 * Binds a Regular card into the same gallery layout as the Enhanced binder, with the same steps
 * and callbacks, but with no secondary text. The label view is forced off in updateDetail, and the
 * visibility callback never touches it again. The public bind requires Card data, then writes
 * texts, sets the aspect ratio, builds the pager entities and wires the pager. The pager position
 * toggles the headline, detail tag and badge, and the returned stream carries tap actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.gone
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

class ImageGalleryRegularCardBinder(view: View) :
    ComponentViewBinder<ComponentDetail.Card.Regular> {

    /**
     * Bound once from the view and reused across binds, so the label view stays gone once it is
     * hidden.
     */
    private val binding: CardImageGalleryCollectionBinding = CardImageGalleryCollectionBinding.bind(view)

    private fun changeGalleryInfoVisibility(
        binding: CardImageGalleryCollectionBinding,
        totalCount: Int,
        show: Boolean,
        detail: ComponentDetail.Card.Regular
    ) {
        // The overlay is visible unless the last page of a non-empty gallery is showing. For
        // example, totalCount 5 and show false yields false, while totalCount 0 yields true.
        val alwaysShow = show || totalCount <= 0
        binding.immersiveHeadlineText.showOrGone(alwaysShow && !detail.primaryText.isBlank())
        // A blank delimited tag string keeps the tag view off regardless of page.
        binding.immersiveDetailTag.showOrGone(alwaysShow && !detail.getDelimitedDetailTags().isBlank())
        binding.immersiveBadge.showOrGone(alwaysShow)
        // The indicator depends only on whether there are items, never on the page position.
        binding.indicator.showOrHide(totalCount > 0)
    }

    private fun updateDetail(
        binding: CardImageGalleryCollectionBinding,
        detail: ComponentDetail.Card.Regular
    ) {
        binding.immersiveHeadlineText.updateTextOrGone(detail.primaryText)
        binding.immersiveDetailTag.updateTextOrGone(detail.getDelimitedDetailTags())
        // Regular cards have no label, so it is hidden here. Since the visibility method above
        // skips it, it stays hidden on every page.
        binding.immersiveLabelText.gone()
    }

    override fun bind(cardData: ComponentData<ComponentDetail.Card.Regular>): Observable<ComponentAction> {
        // A non-Card subtype throws IllegalArgumentException, and the smart cast lets the private
        // overload accept Card data.
        require(cardData is ComponentData.Card)
        return bind(binding, cardData)
    }

    private fun bind(
        binding: CardImageGalleryCollectionBinding,
        data: ComponentData.Card<ComponentDetail.Card.Regular>
    ): Observable<ComponentAction> {
        val detail = data.detail
        // Update card view
        updateDetail(binding, detail)
        binding.nestedScrollableHost.updateCardConstraintAspectRatio(detail.deviceAspectRatio.aspectRatio)
        @Suppress("UNCHECKED_CAST")
        val content = data.content as Content<ImageGallery>
        val availabilityBadge = detail.availabilityBadge
        // A missing thumbnail becomes an empty URL. The returned count and ratio, not the card's
        // own values, feed the pager and visibility checks.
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
            // Passes false only for the last index. For example, 3 entities put lastIndex at 2, so
            // only position 2 hides the overlay.
            changeGalleryInfoVisibility(binding, totalCount, !isItemLast, detail)
        }
        return bindAdapterTapEvents(adapterTapEvents, detail.tapAction, data)
    }
}
